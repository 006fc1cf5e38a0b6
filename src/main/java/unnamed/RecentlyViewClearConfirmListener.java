/*
 * Confirms clearing the recently viewed history. It drops the cached "jobListItems" entry, empties
 * the in-memory list, refreshes the adapter, swaps the list for the empty view and closes the
 * dialog.
 */
package unnamed;

import android.view.View;

import dy.job.RecentlyViewListActtivity;

/**
 * 清空对话框清空点击监听
 */
public class RecentlyViewClearConfirmListener implements android.view.View.OnClickListener {
    final RecentlyViewListActtivity activity;

    public RecentlyViewClearConfirmListener(RecentlyViewListActtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mCache.remove("jobListItems");
        // Both the cached copy and the in-memory list are cleared, and the adapter is notified
        // afterwards.
        RecentlyViewListActtivity.getJobListItems(activity).clear();
        RecentlyViewListActtivity.getAdapter(activity).notifyDataSetChanged();
        RecentlyViewListActtivity.getListView(activity).setVisibility(View.GONE);
        RecentlyViewListActtivity.getEmptyView(activity).setVisibility(View.VISIBLE);
        ((RecentlyViewListActtivity) activity).myDialog.dismiss();
    }
}
