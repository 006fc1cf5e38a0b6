package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.activity.SplashActivity;
import dy.bean.UpdateResp;

/** Keeps the latest update answer; the next start reads it and shows the notice when it is newer. */
public class UpdateCheckResponseHandler extends Handler {
	final SplashActivity activity;
	
	public UpdateCheckResponseHandler(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		UpdateResp resp = (UpdateResp) msg.obj;
		if (resp != null && resp.success == 1) {
			SplashActivity.getCache(activity).put("updateResp", resp);
		}
	}
}
