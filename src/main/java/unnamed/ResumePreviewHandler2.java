/*
 * Stores the resume preview reply on the main activity and binds it only when its success code is
 * 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.MyResumePreviewInfoResp;
import dy.dz.DzMainActivity;

public class ResumePreviewHandler2 extends Handler {
	
	final DzMainActivity activity;
	
	public ResumePreviewHandler2(DzMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The reply is stored even on failure, replacing any earlier one, but is left unbound.
		DzMainActivity.setResumePreview(activity, (MyResumePreviewInfoResp) msg.obj);
		if (DzMainActivity.getResumePreview(activity).success == 1) {
			DzMainActivity.bindResumePreview(activity, DzMainActivity.getResumePreview(activity));
		}
	
	}

}
