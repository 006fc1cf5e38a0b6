/*
 * Behaves like RecentlyViewDeleteAllListener: a click shows the clear-all dialog only when the job
 * list is non-null and non-empty, and otherwise does nothing.
 */
package unnamed;

import android.view.View;

import dy.job.RecentlyViewListActtivity;

/**
 * 最近浏览批量编辑按钮点击监听
 */
public class RecentlyViewEditListener implements android.view.View.OnClickListener {
    final RecentlyViewListActtivity activity;

    public RecentlyViewEditListener(RecentlyViewListActtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (RecentlyViewListActtivity.getJobListItems(activity) != null && RecentlyViewListActtivity.getJobListItems(activity).size() > 0)
            RecentlyViewListActtivity.showClearAllDialog(activity);
    }

}
