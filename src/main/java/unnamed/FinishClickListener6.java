/*
 * Finishes the job detail activity when the bound view is clicked, closing that screen.
 */
package unnamed;

import android.view.View;

import dy.job.JobDetailActivityNewSecond;

public class FinishClickListener6 implements View.OnClickListener{
	private final JobDetailActivityNewSecond activity;

	public FinishClickListener6(JobDetailActivityNewSecond activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
