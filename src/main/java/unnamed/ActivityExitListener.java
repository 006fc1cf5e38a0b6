/*
 * Click listener that closes the given DzMyInfoActivity through finish(), whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.DzMyInfoActivity;

public class ActivityExitListener implements View.OnClickListener {
	final DzMyInfoActivity activity;

	public ActivityExitListener(final DzMyInfoActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		// Nothing else runs here, so the activity's normal finish and lifecycle callbacks decide
		// what happens next.
		this.activity.finish();
	}
}
