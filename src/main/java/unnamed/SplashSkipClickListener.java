package unnamed;

import android.view.View;

import dy.activity.SplashActivity;

public class SplashSkipClickListener implements View.OnClickListener {
	final SplashActivity activity;
	
	public SplashSkipClickListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		SplashActivity.setSkipped(activity, true);
		SplashActivity.getTimer(activity).cancel();
		SplashActivity.goToNextScreen(activity);
	}
}
