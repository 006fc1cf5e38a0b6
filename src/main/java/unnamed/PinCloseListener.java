/*
 * Finishes PinActivity when its close view is clicked, leaving the fair list screen.
 */
package unnamed;

import android.view.View;

import dy.job.PinActivity;

public class PinCloseListener implements View.OnClickListener {
	final PinActivity activity;

	public PinCloseListener(PinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
