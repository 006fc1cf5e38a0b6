/*
 * Opens the list of evaluations for the current job, passing its id and both titles. It checks
 * neither login nor loading, so jobDetailResp and its list must be non-null when the view is
 * clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.EvaluateListActivity;
import dy.job.JobDetailActivityNewFrist;

public class EvaluateListClickListener implements View.OnClickListener{
	private final JobDetailActivityNewFrist activity;
	
	public EvaluateListClickListener(final JobDetailActivityNewFrist activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(activity,EvaluateListActivity.class);
		intent.putExtra("jobId", activity.jobId);
		intent.putExtra("company_title", activity.jobDetailResp.list.company_title);
		intent.putExtra("job_title", activity.jobDetailResp.list.job_title);
		activity.startActivity(intent);
	}

}
