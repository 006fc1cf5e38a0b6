/*
 * Takes the device-id response on the main thread and stores it on the activity. A non-null
 * response is cached with a lifetime of 24 * 60 * 60 and has its did saved in preferences; a null
 * response removes the cached copy. A non-empty logo URL is loaded into the splash image and
 * shown; an empty one hides the image.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import dy.activity.SplashActivity;
import dy.bean.GetDidResp;
import dy.util.SharedPreferenceUtil;

public class GetDidHandler extends Handler {
	final SplashActivity activity;
	
	public GetDidHandler(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		SplashActivity.setDidResp(activity, (GetDidResp) msg.obj);
		
		if (SplashActivity.getDidResp(activity) != null) {
			SplashActivity.getCache(activity).put("GetDidResp", SplashActivity.getDidResp(activity), 24 * 60 * 60);
			SharedPreferenceUtil.putInfoString(activity, "did", SplashActivity.getDidResp(activity).did);
			
			if (!TextUtils.isEmpty(SplashActivity.getDidResp(activity).logo)) {
				SplashActivity.getImageLoader(activity).displayImage(SplashActivity.getDidResp(activity).logo,
						SplashActivity.getSplashImage(activity));
				// The image view may be null here, so its visibility is changed only when it
				// exists.
				if (SplashActivity.getSplashImage(activity) != null) {
					SplashActivity.getSplashImage(activity).setVisibility(View.VISIBLE);
				}
			}else {
				if (SplashActivity.getSplashImage(activity) != null) {
					SplashActivity.getSplashImage(activity).setVisibility(View.GONE);
				}
			}
		}else {
			SplashActivity.getCache(activity).remove("GetDidResp");
		}
	}
}
