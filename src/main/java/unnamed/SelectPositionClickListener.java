/*
 * Opens DzSelectPositionActivity when the "is_login" boolean in shared preferences is true, and
 * DzCheckCodeLoginActivity otherwise; a missing key counts as logged out through the default
 * false. It reads the flag directly, while LoginCheckClickListener calls
 * SharedPreferenceUtil.isLogin.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.DzMyInfoActivity;
import dy.dz.DzSelectPositionActivity;
import dy.util.SharedPreferenceUtil;

public class SelectPositionClickListener implements View.OnClickListener {
	final DzMyInfoActivity activity;

	public SelectPositionClickListener(final DzMyInfoActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		if (SharedPreferenceUtil.getInfoBoolean(this.activity, "is_login",
				false)) {
			final Intent intent = new Intent(this.activity,
					DzSelectPositionActivity.class);
			this.activity.startActivity(intent);
		} else {
			final Intent intent = new Intent(this.activity,
					DzCheckCodeLoginActivity.class);
			this.activity.startActivity(intent);
		}
	}
}
