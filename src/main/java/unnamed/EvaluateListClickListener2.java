/*
 * Opens the evaluation list for the current job, passing its job id plus the company and job
 * titles, all read from the loaded job detail at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.EvaluateListActivity;
import dy.job.JobDetailActivityNewSecond;

public class EvaluateListClickListener2 implements View.OnClickListener {
    final JobDetailActivityNewSecond activity;

    public EvaluateListClickListener2(JobDetailActivityNewSecond activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EvaluateListActivity.class);
        intent.putExtra("jobId", activity.getJobId(activity));
        intent.putExtra("company_title", activity.getJobDetail(activity).list.company_title);
        intent.putExtra("job_title", activity.getJobDetail(activity).list.job_title);
        activity.startActivity(intent);
    }
}
