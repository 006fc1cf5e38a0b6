package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import dy.activity.SplashActivity;
import dy.bean.SplashResp;

/** Opens the ad's link; the countdown stops and the app goes on to its next screen. */
public class SplashAdClickListener implements View.OnClickListener {
	final SplashActivity activity;
	
	final SplashResp resp;
	
	public SplashAdClickListener(SplashActivity activity, SplashResp resp) {
		this.activity = activity;
		this.resp = resp;
	}
	
	@Override
	public void onClick(View v) {
		String url = resp.data.get(0).url;
		if (TextUtils.isEmpty(url)) {
			return;
		}
		SplashActivity.setSkipped(activity, true);
		SplashActivity.getTimer(activity).cancel();
		SplashActivity.goToNextScreen(activity);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
