package unnamed;

import android.view.View;

import dy.activity.SplashActivity;

/** Download over mobile data declined: the start goes on. */
public class WifiDownloadCancelListener implements View.OnClickListener {
	final SplashActivity activity;
	
	public WifiDownloadCancelListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.myNetDialog.dismiss();
		SplashActivity.startSplashAd(activity);
	}
}
