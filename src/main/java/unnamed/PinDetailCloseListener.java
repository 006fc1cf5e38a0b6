/*
 * Finishes PinDetailActivity when clicked, returning to the screen that opened the fair detail.
 */
package unnamed;

import android.view.View;

import dy.job.PinDetailActivity;

public class PinDetailCloseListener implements View.OnClickListener {
	final PinDetailActivity activity;

	public PinDetailCloseListener(PinDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
