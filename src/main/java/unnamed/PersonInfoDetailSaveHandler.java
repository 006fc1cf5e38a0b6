/*
 * Handles the save reply on the detail screen. It marks the post finished, then on success returns
 * result code 51 and closes the screen. Otherwise it re-enables saving and shows the server's
 * error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.job.PersonInfoDetailActivity;
import dy.util.MentionUtil;

public class PersonInfoDetailSaveHandler extends Handler {
	final PersonInfoDetailActivity activity;

	public PersonInfoDetailSaveHandler(PersonInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		BaseBean msgBean = (BaseBean) msg.obj;
		PersonInfoDetailActivity.getSaveButton(activity).setEnabled(true);
		PersonInfoDetailActivity.setPostFinish(activity, true);
		if (msgBean.success == 1) {
			PersonInfoDetailActivity.getSaveButton(activity).setEnabled(false);
			activity.setResult(51);
			activity.finish();
		} else {
			PersonInfoDetailActivity.getSaveButton(activity).setEnabled(true);

			MentionUtil.showToast(activity, msgBean.error);
		}
	}
}
