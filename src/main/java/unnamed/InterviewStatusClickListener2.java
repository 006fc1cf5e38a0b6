/*
 * Opens the interview-status screen for the interview_id in the loaded job detail, which is read
 * only when the user taps.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.InterviewStatusActivity;
import dy.job.JobDetailActivityNewSecond;

public class InterviewStatusClickListener2 implements View.OnClickListener{
    final JobDetailActivityNewSecond activity;

    public InterviewStatusClickListener2(JobDetailActivityNewSecond activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, InterviewStatusActivity.class);
        intent.putExtra("interview_id", activity.getJobDetail(activity).list.interview_id);
        activity.startActivity(intent);
    }
}
