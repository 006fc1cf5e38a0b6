package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.activity.SplashActivity;
import dy.bean.SplashResp;

/** Keeps the start-up ad for the next start, or forgets it when there is none. */
public class SplashAdResponseHandler extends Handler {
	final SplashActivity activity;
	
	public SplashAdResponseHandler(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		SplashResp resp = (SplashResp) msg.obj;
		if (resp != null && resp.code == 1 && resp.data != null && !resp.data.isEmpty()) {
			SplashActivity.getCache(activity).put("splash_resp", resp);
		} else if (resp != null) {
			SplashActivity.getCache(activity).remove("splash_resp");
		}
	}
}
