/*
 * Stores the position list reply in DzSelectPositionActivity and displays it, or shows a
 * network-error toast when the reply is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.DzPositionResp;
import dy.dz.DzSelectPositionActivity;
import dy.util.MentionUtil;

public class SelectPositionHandler extends Handler {
	final DzSelectPositionActivity activity;

	public SelectPositionHandler(DzSelectPositionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The reply is stored before the null check, so a failed reply also replaces any earlier
		// list in the activity with null.
		DzSelectPositionActivity.setPositionResp(this.activity, (DzPositionResp) msg.obj);
		if (DzSelectPositionActivity.getPositionResp(this.activity) == null) {
			MentionUtil.showToast(this.activity, "网络异常，请稍后重试");
			return;
		}
		DzSelectPositionActivity.showPositions(this.activity,
				DzSelectPositionActivity.getPositionResp(this.activity));
	}
}
