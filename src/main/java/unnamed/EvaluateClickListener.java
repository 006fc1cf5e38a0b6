/*
 * Opens the screen for writing an evaluation of the current job, passing its id and the company
 * and job titles. A user who isn't logged in is sent to the login screen instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.job.EvaluateActivity;
import dy.job.JobDetailActivityNewSecond;
import dy.util.SharedPreferenceUtil;

public class EvaluateClickListener implements View.OnClickListener {
	private final JobDetailActivityNewSecond activity;

	public EvaluateClickListener(final JobDetailActivityNewSecond activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (SharedPreferenceUtil.isLogin(activity)) {
			// If jobDetailResp or its list is still null, the exception is caught and logged, and
			// no screen opens.
			try {
				Intent intent = new Intent(activity, EvaluateActivity.class);
				intent.putExtra("jobId", activity.jobId);
				intent.putExtra("company_title",
						activity.jobDetailResp.list.company_title);
				intent.putExtra("job_title",
						activity.jobDetailResp.list.job_title);
				activity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Intent intent = new Intent(activity, DzCheckCodeLoginActivity.class);
			activity.startActivity(intent);
		}

	}

}
