/*
 * Confirms removal of one recently viewed job. It deletes the item at the captured position,
 * refreshes the adapter and writes the shortened list back to the cache under "jobListItems". It
 * then shows the empty view if nothing remains and closes the dialog.
 */
package unnamed;

import android.view.View;

import dy.job.RecentlyViewListActtivity;

import java.io.Serializable;

/**
 * 删除确定对话框点击监听
 */
public class RecentlyViewRemoveConfirmListener implements android.view.View.OnClickListener {
    final RecentlyViewListActtivity activity;

    final int position;

    public RecentlyViewRemoveConfirmListener(RecentlyViewListActtivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the row index captured at long-press; remove(int) shifts later items up
        // by one.
        RecentlyViewListActtivity.getJobListItems(activity).remove(position);
        RecentlyViewListActtivity.getAdapter(activity).notifyDataSetChanged();
        // The cast requires the list's runtime class to implement Serializable.
        activity.mCache.put("jobListItems", (Serializable) RecentlyViewListActtivity.getJobListItems(activity));
        if (RecentlyViewListActtivity.getJobListItems(activity).size() <= 0) {
            RecentlyViewListActtivity.getListView(activity).setVisibility(View.GONE);
            RecentlyViewListActtivity.getEmptyView(activity).setVisibility(View.VISIBLE);
        }
        ((RecentlyViewListActtivity) activity).myDialog.dismiss();
    }
}
