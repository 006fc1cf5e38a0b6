/*
 * Keeps the recruit fragment's banner index in step with the pager. On each page selection it
 * stores the page number reduced modulo the banner count, then asks the fragment to redraw the
 * dots.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import dy.dz.fragment.RecruitNewFragment;

public class BannerPageChangeListener implements OnPageChangeListener {

    final RecruitNewFragment fragment;

    public BannerPageChangeListener(RecruitNewFragment fragment) {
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
        // The modulo brings a page number past the list end back onto it, so page 7 with 3 banners
        // stores 1. An empty banner list makes the modulo divide by zero.
        fragment.setBannerIndex(arg0
                % fragment.getBannerList().size());
        // The dots receive the raw page number, not the reduced index.
        fragment.refreshBannerDots(arg0);
    }
}
