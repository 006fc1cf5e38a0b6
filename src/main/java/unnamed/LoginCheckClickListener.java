/*
 * On click, opens ChangeInfoActivity if SharedPreferenceUtil.isLogin reports a login, otherwise
 * DzCheckCodeLoginActivity so the user signs in first. The check runs on every click, so a change
 * in login state is picked up without rebuilding the listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.ChangeInfoActivity;
import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.DzMyInfoActivity;
import dy.util.SharedPreferenceUtil;

public class LoginCheckClickListener implements View.OnClickListener {
	final DzMyInfoActivity activity;

	public LoginCheckClickListener(final DzMyInfoActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		if (SharedPreferenceUtil.isLogin(this.activity)) {
			final Intent intent = new Intent(this.activity,
					ChangeInfoActivity.class);
			this.activity.startActivity(intent);
		} else {
			final Intent intent = new Intent(this.activity,
					DzCheckCodeLoginActivity.class);
			this.activity.startActivity(intent);
		}
	}
}
