/*
 * Keeps the recruit fragment's job index in step with the job pager. On each page selection it
 * stores the page number modulo the job count and asks the fragment to redraw the job dots.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import dy.dz.fragment.RecruitNewFragment;

public class JobPageChangeListener implements OnPageChangeListener {
    final RecruitNewFragment fragment;

    public JobPageChangeListener(RecruitNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // For example, page 5 with 2 jobs stores 1. An empty job list throws ArithmeticException
        // here, and refreshJobDots below receives the unreduced page number.
        fragment.setJobIndex(arg0
                % fragment.getJobList().size());
        fragment.refreshJobDots(arg0);
    }
}
