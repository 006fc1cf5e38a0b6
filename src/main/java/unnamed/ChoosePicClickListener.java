/*
 * Closes the picture chooser after starting the page named by the activity's stored from-page
 * value; an unknown name only closes it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.album.ChoosePicActivity;
import dy.job.EvaluateActivity;
import dy.job.PostTopicActivity;

public class ChoosePicClickListener implements View.OnClickListener {
	final ChoosePicActivity activity;
	
	public ChoosePicClickListener(ChoosePicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Comparing from the literal side keeps a null page name from throwing; a null then
		// matches neither branch.
		if ("PostTopicActivity".equals(ChoosePicActivity.getFromPage(activity))) {
			Intent intent = new Intent(activity, PostTopicActivity.class);
			activity.startActivity(intent);	
		}else if ("EvaluateActivity".equals(ChoosePicActivity.getFromPage(activity))) {
			Intent intent = new Intent(activity,EvaluateActivity.class);
			activity.startActivity(intent);
		}
		activity.finish();
	}

}
