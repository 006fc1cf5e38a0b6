/*
 * Finishes the post-topic screen at once, after clearing temporary data, only when the trimmed
 * content is empty and isAdditem returns true. In every other case it shows the exit dialog
 * instead.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.job.PostTopicActivity;

public class ExitPostTopicListener implements View.OnClickListener {
	
	final PostTopicActivity activity;
	
	public ExitPostTopicListener(PostTopicActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (TextUtils.isEmpty(PostTopicActivity.getContentEditText(activity).getText().toString().trim())&&activity.isAdditem()) {
			PostTopicActivity.clearTempData(activity);
			activity.finish();
		} else {
			activity.showExitDialog();
		}
		
	}

}
