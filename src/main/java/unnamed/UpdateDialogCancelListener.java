package unnamed;

import android.view.View;

import dy.activity.SplashActivity;

/** Optional update declined: the start goes on. */
public class UpdateDialogCancelListener implements View.OnClickListener {
	final SplashActivity activity;
	
	public UpdateDialogCancelListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.myDialog.dismiss();
		SplashActivity.startSplashAd(activity);
	}
}
