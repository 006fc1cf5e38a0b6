package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.job.PersonalInfoActivity;
import dy.util.MentionUtil;

public class PersonalInfoSaveHandler extends Handler {
	final PersonalInfoActivity activity;

	public PersonalInfoSaveHandler(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		BaseBean bBean = (BaseBean) msg.obj;
		// Success shows a toast and returns code 103; failure shows a toast and keeps the screen
		// open so the edits are not lost.
		if (bBean.success == 1) {
			MentionUtil.showToast(activity, "更新成功");
			activity.setResult(103);
			activity.finish();
		} else {
			MentionUtil.showToast(activity, "更新失败");
		}
	}
}
