/*
 * Third-tab click: smooth-scrolls InterviewActivityV2's pager to page 2 and marks tab 2 selected
 * at once, without waiting for the scroll to end.
 */
package unnamed;

import android.view.View;

import dy.dz.InterviewActivityV2;

public class TabThirdClickListener
        implements View.OnClickListener {
    final InterviewActivityV2 activity;

    public TabThirdClickListener(InterviewActivityV2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        InterviewActivityV2.getViewPager(this.activity).setCurrentItem(2, true);
        InterviewActivityV2.setSelectedTab(this.activity, 2);
    }
}
