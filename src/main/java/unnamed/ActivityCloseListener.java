/*
 * Click listener that finishes the DzMyInfoActivity it was built with whenever the view it is
 * attached to is clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.DzMyInfoActivity;

public class ActivityCloseListener implements View.OnClickListener {
	final DzMyInfoActivity activity;

	public ActivityCloseListener(final DzMyInfoActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		// The clicked view is ignored, so the same listener can serve any view that should close
		// the screen.
		this.activity.finish();
	}
}
