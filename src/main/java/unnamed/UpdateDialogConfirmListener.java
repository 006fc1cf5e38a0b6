package unnamed;

import android.view.View;

import dy.activity.SplashActivity;

/** Optional update: download it. */
public class UpdateDialogConfirmListener implements View.OnClickListener {
	final SplashActivity activity;
	
	public UpdateDialogConfirmListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.myDialog.dismiss();
		SplashActivity.requestDownload(activity);
	}
}
