/*
 * Handles the BaseBean reply to a save. It first re-enables the save button and the activity's
 * submit flag. When success is 1, it disables the button again, sets result code 51 and finishes
 * the activity. Any other value leaves the button enabled and shows the server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.job.ProjectDetailActivity;
import dy.util.MentionUtil;

public class ProjectSaveHandler extends Handler {
	
	final ProjectDetailActivity activity;
	
	public ProjectSaveHandler(ProjectDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		BaseBean bb = (BaseBean) msg.obj;
		ProjectDetailActivity.getSaveButton(activity).setEnabled(true);
		ProjectDetailActivity.setSubmitEnabled(activity, true);
		if (bb.success == 1) {
			ProjectDetailActivity.getSaveButton(activity).setEnabled(false);
			activity.setResult(51);
			activity.finish();
		} else {
			ProjectDetailActivity.getSaveButton(activity).setEnabled(true);
			MentionUtil.showToast(activity, bb.error);
		}
	}
	
	

}
