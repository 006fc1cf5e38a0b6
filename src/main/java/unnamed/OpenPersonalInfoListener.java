/*
 * Opens InputPersonalInfoActivity with no extras, but only once the preview response and its list
 * are both non-null. Until the resume data loads, taps have no effect.
 */
package unnamed;

import android.view.View;

import dy.job.InputPersonalInfoActivity;
import dy.job.PreviewResumeActivity;

public class OpenPersonalInfoListener implements View.OnClickListener{

	final PreviewResumeActivity activity;
	
	public OpenPersonalInfoListener(PreviewResumeActivity activity) {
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
		activity.openActivity(InputPersonalInfoActivity.class);
	}

}
