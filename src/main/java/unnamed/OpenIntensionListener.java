/*
 * Opens PersonalIntensionActivity with the loaded resumeInfo passed as a Serializable extra. It
 * does nothing while the preview response or its list is still null.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import dy.job.PersonalIntensionActivity;
import dy.job.PreviewResumeActivity;

public class OpenIntensionListener implements View.OnClickListener{
	

	final PreviewResumeActivity activity;

	public OpenIntensionListener(PreviewResumeActivity activity) {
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
		b.putSerializable("resumeInfo", PreviewResumeActivity.getResumeResp(activity).list.resumeInfo);
		activity.openActivity(PersonalIntensionActivity.class,b);
	}

}
