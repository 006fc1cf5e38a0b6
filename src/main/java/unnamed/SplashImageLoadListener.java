package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import dy.activity.SplashActivity;
import dy.bean.SplashResp;

/** Once the ad image is shown (or failed), the skip text counts down as without an ad. */
public class SplashImageLoadListener extends SimpleImageLoadingListener {
	final SplashActivity activity;
	
	final SplashResp resp;
	
	public SplashImageLoadListener(SplashActivity activity, SplashResp resp) {
		this.activity = activity;
		this.resp = resp;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		startCountdown();
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		startCountdown();
	}
	
	private void startCountdown() {
		SplashActivity.getSkipText(activity).setVisibility(View.VISIBLE);
		SplashActivity.getSkipText(activity).setText(SplashActivity.setCountdownSeconds(activity, 3) + "秒后关闭");
		try {
			SplashActivity.getTimer(activity).schedule(SplashActivity.getCountdownTask(activity), 1000, 1000);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
}
