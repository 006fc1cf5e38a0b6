/*
 * Row click handler created by JobListAdapter: opens PositionDetailsActivity for the row's job,
 * passing job_id as "jobId" and the title as "PositionTitle".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.MyInfoJob;
import dy.dz.PositionDetailsActivity;

class JobItemClickListener implements View.OnClickListener {
	final JobListAdapter adapter;
	final MyInfoJob job;

	JobItemClickListener(final JobListAdapter pAdapter, final MyInfoJob pjob) {
		this.adapter = pAdapter;
		this.job = pjob;
	}

	@Override
	public void onClick(View v) {
		// The intent is built and started from the adapter's activity, not from the clicked view's
		// context.
		Intent intent = new Intent(this.adapter.activity,
				PositionDetailsActivity.class);
		intent.putExtra("jobId", this.job.job_id);
		intent.putExtra("PositionTitle", this.job.title);
		this.adapter.activity.startActivity(intent);
	}
}
