/*
 * Second-tab click: smooth-scrolls InterviewActivityV2's pager to page 1 and marks tab 1 selected
 * at once, without waiting for the scroll to end.
 */
package unnamed;

import android.view.View;

import dy.dz.InterviewActivityV2;

public class TabSecondClickListener
        implements View.OnClickListener {
    final InterviewActivityV2 activity;

    public TabSecondClickListener(InterviewActivityV2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        InterviewActivityV2.getViewPager(this.activity).setCurrentItem(1, true);
        InterviewActivityV2.setSelectedTab(this.activity, 1);
    }
}
