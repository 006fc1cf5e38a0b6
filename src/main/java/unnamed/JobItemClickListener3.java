/*
 * Clicking a recently viewed job opens the job detail screen, passing job_id as "jobId" and
 * merchant_id as "merchant_id", without awaiting a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.JobListItem;
import dy.job.JobDetailActivityNewFrist;

/**
 * 最近浏览职位列表项点击监听
 */
class JobItemClickListener3 implements android.view.View.OnClickListener {

	final JobListAdapter3 adapter;

	final JobListItem jobListItem;

	JobItemClickListener3(JobListAdapter3 adapter, JobListItem jobListItem) {
		this.adapter = adapter;
		this.jobListItem = jobListItem;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, JobDetailActivityNewFrist.class);
		intent.putExtra("jobId", jobListItem.job_id);
		intent.putExtra("merchant_id",jobListItem.merchant_id);
		adapter.activity.startActivity(intent);
	}
}
