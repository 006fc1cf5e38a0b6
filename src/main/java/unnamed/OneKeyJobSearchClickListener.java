/*
 * Opens one-key job search for the fragment's current city when the user is logged in, and
 * otherwise opens the check-code login screen. The login state is read from shared preferences at
 * the moment of the tap.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.fragment.FindJobNewFragment;
import dy.job.OneKeyJobSearchActivity;
import dy.util.SharedPreferenceUtil;

public class OneKeyJobSearchClickListener implements View.OnClickListener {
	final FindJobNewFragment fragment;
	public OneKeyJobSearchClickListener(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		if (SharedPreferenceUtil
				.isLogin(this.fragment.context)) {
			Intent intent = new Intent(
					this.fragment.activity,
					OneKeyJobSearchActivity.class);
			intent.putExtra("city_id",
					FindJobNewFragment.getCityId(this.fragment));
			this.fragment.startActivity(intent);
		} else {
			Intent intent = new Intent(
					this.fragment.context,
					DzCheckCodeLoginActivity.class);
			this.fragment.startActivity(intent);
		}
	}
}
