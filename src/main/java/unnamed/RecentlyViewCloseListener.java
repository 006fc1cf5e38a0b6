/*
 * Finishes the recently viewed activity when the bound close view is clicked; it holds no other
 * state.
 */
package unnamed;

import android.view.View;

import dy.job.RecentlyViewListActtivity;

/**
 * 最近浏览关闭按钮点击监听
 */
public class RecentlyViewCloseListener implements android.view.View.OnClickListener {
    final RecentlyViewListActtivity activity;

    public RecentlyViewCloseListener(RecentlyViewListActtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
