/*
 * Click listener that calls finish() on the DzMyInfoActivity passed to its constructor, whatever
 * view is tapped.
 */
package unnamed;

import android.view.View;

import dy.dz.DzMyInfoActivity;

public class ActivityFinishListener implements View.OnClickListener {
	final DzMyInfoActivity activity;

	public ActivityFinishListener(final DzMyInfoActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		// The activity reference is final, so one listener always finishes the same activity
		// instance.
		this.activity.finish();
	}
}
