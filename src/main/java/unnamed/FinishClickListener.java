package unnamed;

import android.view.View;

import android.app.Activity;

public class FinishClickListener implements View.OnClickListener {
	// also the photo picker's (EditPhotoSelectActivity) close button, from FinishClickListener.2
	final Activity activity;
	
	public FinishClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
