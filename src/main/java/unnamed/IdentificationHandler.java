/*
 * Handles the identity-check response. On success it shows a confirmation toast, sets result code
 * 21 and finishes the activity. On failure it shows the server error as a toast and leaves the
 * form open.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.job.IdentificationIDActivity;
import dy.util.MentionUtil;

public class IdentificationHandler extends Handler {

	final IdentificationIDActivity activity;

	public IdentificationHandler(IdentificationIDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		BaseBean resp = (BaseBean) msg.obj;
		if (resp.success == 1) {
			MentionUtil.showToast(activity, "提交成功");
			activity.setResult(21);
			activity.finish();
		} else {
			MentionUtil.showToast(activity, resp.error);
		}
	}
}
