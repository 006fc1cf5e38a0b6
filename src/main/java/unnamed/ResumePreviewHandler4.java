/*
 * Receives the reply to the resume preview request posted by ResumePreviewTask and stores it on
 * the activity. When success is 1, it shows the resume and bottom layouts, hides tv_activate and
 * binds the resume data. Any other value leaves the views as they were, although the reply is
 * still stored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.MyResumePreviewInfoResp;
import dy.dz.DzPersonInfoActivity;

public class ResumePreviewHandler4 extends Handler {
	final DzPersonInfoActivity activity;

	public ResumePreviewHandler4(final DzPersonInfoActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.obj must be a MyResumePreviewInfoResp or the cast throws ClassCastException.
		DzPersonInfoActivity.setResumeResp(this.activity,
				(MyResumePreviewInfoResp) msg.obj);
		if (DzPersonInfoActivity.getResumeResp(this.activity).success == 1) {
			DzPersonInfoActivity.getResumeLayout(this.activity).setVisibility(
					View.VISIBLE);

			DzPersonInfoActivity.getBottomLayout(this.activity).setVisibility(
					View.VISIBLE);
			// tv_activate is looked up directly through findViewById instead of through a stored
			// accessor.
			this.activity.findViewById(R.id.tv_activate)
					.setVisibility(View.GONE);
			DzPersonInfoActivity.bindResume(this.activity,
					DzPersonInfoActivity.getResumeResp(this.activity)); // 绑定数据记录
		}
	}
}
