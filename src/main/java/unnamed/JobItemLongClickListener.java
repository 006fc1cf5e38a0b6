/*
 * Long-pressing a recently viewed row asks the activity to show its delete dialog for that row's
 * position.
 */
package unnamed;

import android.view.View;

import dy.job.RecentlyViewListActtivity;

/**
 * 最近浏览职位列表项长按监听
 */
class JobItemLongClickListener implements android.view.View.OnLongClickListener {

    final JobListAdapter3 adapter;

    /**
     * Fixed when the row was bound, so it names the row's index at that time.
     */
    final int position;

    JobItemLongClickListener(JobListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        RecentlyViewListActtivity.showDeleteDialog(adapter.activity, position);
        // Returning true consumes the long press so it is not also handled as a click.
        return true;
    }
}
