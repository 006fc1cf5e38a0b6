/*
 * Keeps InterviewActivityV2's tab indicator in step with its three-page ViewPager. On each page
 * selection it animates the indicator between the activity's stored page offsets and marks the
 * selected tab. It then records that page as the last one, so the next selection can tell which
 * direction the user moved. The scroll and scroll-state callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import dy.dz.InterviewActivityV2;

public class InterviewPageChangeListener
        implements ViewPager.OnPageChangeListener {
    final InterviewActivityV2 activity;

    public InterviewPageChangeListener(InterviewActivityV2 activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        try {
            switch (position) {
                // Page 0 always animates from the page-one offset, whichever page was last
                // selected.
                case 0:
                    InterviewActivityV2.startTabAnimation(this.activity, InterviewActivityV2.getPageOneOffset(this.activity), 0);
                    InterviewActivityV2.setSelectedTab(this.activity, 0);
                    break;
                case 1:
                    // Coming from page 0 (last page 0 < 1), the indicator slides from the
                    // page-zero offset. Coming from page 2, it slides from the page-two offset.
                    if (InterviewActivityV2.getLastPage(this.activity) < position) {
                        InterviewActivityV2.startTabAnimation(this.activity, InterviewActivityV2.getPageZeroOffset(this.activity), InterviewActivityV2.getPageOneOffset(this.activity));
                    } else {
                        InterviewActivityV2.startTabAnimation(this.activity, InterviewActivityV2.getPageTwoOffset(this.activity), InterviewActivityV2.getPageOneOffset(this.activity));
                    }

                    InterviewActivityV2.setSelectedTab(this.activity, 1);
                    break;
                case 2:
                    // Page 2 animates only when arriving from a lower page; otherwise it just
                    // marks the tab.
                    if (InterviewActivityV2.getLastPage(this.activity) < position) {
                        InterviewActivityV2.startTabAnimation(this.activity, InterviewActivityV2.getPageOneOffset(this.activity), InterviewActivityV2.getPageTwoOffset(this.activity));
                    }

                    InterviewActivityV2.setSelectedTab(this.activity, 2);
            }

            // This must run after the switch, because the branches above compare against the
            // previous page.
            InterviewActivityV2.setLastPage(this.activity, position);
        } catch (Exception e) {
            ;
        }

    }
}
