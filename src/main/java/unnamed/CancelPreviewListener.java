/*
 * On click, sets result code 21 on the preview activity and then finishes it, so the caller
 * receives that code in its result callback.
 */
package unnamed;

import android.view.View;

import dy.job.PreviewResumeActivity;

public class CancelPreviewListener implements View.OnClickListener{

	final PreviewResumeActivity activity;
	
	public CancelPreviewListener(PreviewResumeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(21);
		activity.finish();
	}

}
