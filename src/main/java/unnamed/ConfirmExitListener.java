/*
 * Handles a click by clearing the post-topic activity's temporary data, dismissing its exit
 * dialog, and then finishing the activity, in that order.
 */
package unnamed;

import android.view.View;

import dy.job.PostTopicActivity;

public class ConfirmExitListener implements View.OnClickListener {
	
	final PostTopicActivity activity;
	
	public ConfirmExitListener(PostTopicActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		PostTopicActivity.clearTempData(activity);
		PostTopicActivity.getExitDialog(activity).dismiss();
		activity.finish();
	}

}
