/*
 * Handles a login response. When the response is non-null and no user is logged in yet, it stores
 * the response uid and an empty checkcode in shared preferences. If a user is already logged in,
 * the response is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.job.PinActivity;
import dy.util.SharedPreferenceUtil;

public class PinLoginHandler extends Handler {
	final PinActivity activity;

	public PinLoginHandler(PinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		BaseBean loginResp = (BaseBean) msg.obj;
		if (loginResp != null  && !SharedPreferenceUtil.isLogin(activity)) {
			SharedPreferenceUtil.putInfoString(activity, "checkcode", "");
			SharedPreferenceUtil.putInfoString(activity, "uid", loginResp.uid);
		}
	}
}
