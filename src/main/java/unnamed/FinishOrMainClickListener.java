/*
 * On click, closes the position screen, unless it was opened with "from" equal to "login".
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.dz.DzMainActivity;
import dy.dz.DzSelectPositionActivity;

public class FinishOrMainClickListener implements
		android.view.View.OnClickListener {
	final DzSelectPositionActivity activity;

	public FinishOrMainClickListener(DzSelectPositionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// TextUtils.equals treats a missing extra as not equal, so an absent "from" also just
		// finishes.
		if (!TextUtils.equals(activity.getIntent().getStringExtra("from"), "login"))
			activity.finish();
		else {
			// When coming from login, the main screen is started before finishing.
			Intent intent = new Intent(activity,
					DzMainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
