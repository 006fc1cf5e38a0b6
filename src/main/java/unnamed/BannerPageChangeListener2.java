/*
 * Keeps the fragment's banner index and its raw pager page in step with the ViewPager; the two
 * scroll callbacks are left empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import dy.fragment.FindJobNewFragment;

public class BannerPageChangeListener2 implements ViewPager.OnPageChangeListener {
	final FindJobNewFragment fragment;
	final int pageCount;
	public BannerPageChangeListener2(FindJobNewFragment fragment,int pageCount)
	{
		this.fragment=fragment;
		this.pageCount=pageCount;
	}
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The modulo maps an unbounded pager position to a banner slot: with pageCount 3, position
		// 7 gives index 1. A pageCount of 0 would throw ArithmeticException.
		FindJobNewFragment.setBannerIndex(this.fragment, position % this.pageCount);
		FindJobNewFragment.setCurrentPage(this.fragment, position);
	}
}
