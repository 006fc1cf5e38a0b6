/*
 * Switches the activity's pager to page index 2 with animation and records the same index as the
 * current tab, so the pager and the stored tab stay in step.
 */
package unnamed;

import android.view.View;

import dy.dz.RemarkablePeopleActivity;

public class ShowSecondTabClickListener implements View.OnClickListener {

    final RemarkablePeopleActivity activity;

    public ShowSecondTabClickListener(RemarkablePeopleActivity activity) {
        this.activity = activity;
    }

    /**
     * Both calls use the literal 2, so changing the target page means changing both.
     */
    @Override
    public void onClick(View v) {
        RemarkablePeopleActivity.getViewPager(activity).setCurrentItem(2, true);
        RemarkablePeopleActivity.setCurrentTab(activity, 2);
    }
}
