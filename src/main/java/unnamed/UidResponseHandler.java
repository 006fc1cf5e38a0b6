package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.activity.SplashActivity;
import dy.bean.BaseBean;
import dy.util.SharedPreferenceUtil;

public class UidResponseHandler extends Handler {
	final SplashActivity activity;
	
	public UidResponseHandler(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		BaseBean resp = (BaseBean) msg.obj;
		if (resp != null && resp.success == 1) {
			SharedPreferenceUtil.putInfoString(activity, "uid", resp.uid);
		}
	}
}
