/*
 * Opens ExperienceListActivity for the previewed resume, passing a source marker and the resume id
 * in a Bundle. A tap made before the preview response and its list are loaded does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import dy.job.ExperienceListActivity;
import dy.job.PreviewResumeActivity;

public class OpenExperienceListListener implements View.OnClickListener{
	

	final PreviewResumeActivity activity;

	public OpenExperienceListListener(PreviewResumeActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		if (PreviewResumeActivity.getResumeResp(activity)==null) {
			return;
		}
		if (PreviewResumeActivity.getResumeResp(activity).list==null) {
			return;
		}
		Bundle b = new Bundle();
		b.putString("from", "previewresumeactivity");
		b.putString("resumeid", PreviewResumeActivity.getResumeResp(activity).list.resumeInfo.resume_id);
		activity.openActivity(ExperienceListActivity.class,b);
	}

}
