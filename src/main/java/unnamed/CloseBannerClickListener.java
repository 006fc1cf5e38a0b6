/*
 * Closes the ad banner. It stores the current time in milliseconds, as a string, under
 * "dy_close_time" in shared preferences, then hides the banner with GONE so it takes no layout
 * space.
 */
package unnamed;

import android.view.View;

import dy.fragment.FindJobNewFragment;
import dy.util.SharedPreferenceUtil;

public class CloseBannerClickListener implements View.OnClickListener {
	final FindJobNewFragment fragment;
	public CloseBannerClickListener(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		SharedPreferenceUtil.putInfoString(this.fragment.context,
				"dy_close_time", System.currentTimeMillis() + "");
		FindJobNewFragment.getAdBanner(this.fragment).setVisibility(View.GONE);
	}
}
