/*
 * On click, opens SelectSetActivity from DzResumeSetActivity with no extras and without asking for
 * a result; the resume screen is not finished.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzResumeSetActivity;
import dy.dz.SelectSetActivity;

public class OpenSelectSetClickListener implements View.OnClickListener {
	final DzResumeSetActivity activity;

	public OpenSelectSetClickListener(DzResumeSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent localIntent = new Intent(this.activity, SelectSetActivity.class);
		this.activity.startActivity(localIntent);
	}
}
