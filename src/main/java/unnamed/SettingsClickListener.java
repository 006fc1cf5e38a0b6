/*
 * Starts SelectSetActivity and then dismisses the activity's popup window, so the popup is closed
 * when the user comes back; the popup must have been created beforehand.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzPersonInfoActivity;
import dy.dz.SelectSetActivity;

public class SettingsClickListener implements View.OnClickListener {
	final DzPersonInfoActivity activity;

	public SettingsClickListener(final DzPersonInfoActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, SelectSetActivity.class);
		this.activity.startActivity(intent);
		DzPersonInfoActivity.getPopupWindow(this.activity).dismiss();
	}
}
