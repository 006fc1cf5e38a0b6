/*
 * Opens ResumeUploadPicActivity on click with no extras, whether or not the resume data has
 * loaded.
 */
package unnamed;

import android.view.View;

import dy.job.PreviewResumeActivity;
import dy.job.ResumeUploadPicActivity;

public class OpenUploadPicListener implements View.OnClickListener{
	
	final PreviewResumeActivity activity;
	
	public OpenUploadPicListener(PreviewResumeActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		activity.openActivity(ResumeUploadPicActivity.class);
	}

}
