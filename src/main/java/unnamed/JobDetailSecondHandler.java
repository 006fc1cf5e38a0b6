/*
 * Applies a job detail reply to the second detail activity. Success code 1 shows the main content
 * and the bottom bar, hides the empty view and fills the page through initJobData. Code 3 and any
 * other code show only the empty view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.JobDetailResp;
import dy.job.JobDetailActivityNewSecond;

public class JobDetailSecondHandler extends Handler {
	private final JobDetailActivityNewSecond activity;

	public JobDetailSecondHandler(JobDetailActivityNewSecond activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Stored before the branches are taken, so the collect, share and evaluate listeners that
		// read activity.jobDetailResp see this reply. A failed reply also replaces an earlier one.
		activity.jobDetailResp = (JobDetailResp) msg.obj;
		if (activity.jobDetailResp.success == 1) {
			if (activity.jobDetailResp != null) {
				activity.llJobMain.setVisibility(View.VISIBLE);
				activity.bottomBar.setVisibility(View.VISIBLE);
				activity.myOtherJobNull.setVisibility(View.GONE);
				activity.initJobData();
			} else {
				activity.llJobMain.setVisibility(View.GONE);
				activity.bottomBar.setVisibility(View.GONE);
				activity.myOtherJobNull.setVisibility(View.VISIBLE);
			}
		} else if (activity.jobDetailResp.success == 3) {
			activity.llJobMain.setVisibility(View.GONE);
			activity.bottomBar.setVisibility(View.GONE);
			activity.myOtherJobNull.setVisibility(View.VISIBLE);
		} else {
			activity.llJobMain.setVisibility(View.GONE);
			activity.bottomBar.setVisibility(View.GONE);
			activity.myOtherJobNull.setVisibility(View.VISIBLE);
		}
	}
}
