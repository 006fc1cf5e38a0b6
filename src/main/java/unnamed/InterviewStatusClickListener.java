/*
 * Opens the interview status screen for the interview id held in the loaded job detail.
 * jobDetailResp and its list must be non-null when the view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.InterviewStatusActivity;
import dy.job.JobDetailActivityNewFrist;

public class InterviewStatusClickListener implements View.OnClickListener{
	private final JobDetailActivityNewFrist activity;
	
	public InterviewStatusClickListener(final JobDetailActivityNewFrist activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(activity,InterviewStatusActivity.class);
		intent.putExtra("interview_id", activity.jobDetailResp.list.interview_id);
		activity.startActivity(intent);
	}
}
