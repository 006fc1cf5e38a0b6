/*
 * Opens ChangeSelfActivity to edit the self-introduction, passing a source marker and the current
 * profile text. The response, its list and its resumeInfo are each checked for null first, and a
 * missing link makes the tap do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import dy.job.ChangeSelfActivity;
import dy.job.PreviewResumeActivity;

public class OpenSelfIntroListener implements View.OnClickListener {

	final PreviewResumeActivity activity;

	public OpenSelfIntroListener(PreviewResumeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (PreviewResumeActivity.getResumeResp(activity) == null) {
			return;
		}
		if (PreviewResumeActivity.getResumeResp(activity).list == null) {
			return;
		}
		if (PreviewResumeActivity.getResumeResp(activity).list.resumeInfo == null) {
			return;
		}
		Bundle b = new Bundle();
		b.putString("from", "previewresumeactivity");
		b.putString("selfIntroduce", PreviewResumeActivity.getResumeResp(activity).list.resumeInfo.profile);
		activity.openActivity(ChangeSelfActivity.class, b);
	}

}
