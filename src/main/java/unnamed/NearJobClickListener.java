/*
 * Opens the detail screen of one nearby job and finishes the current detail screen, so pressing
 * back does not return to it. The job id, merchant id, merchant title and position id are read
 * from NearJobList at click time, using the index captured when the cell was built.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dy.job.JobDetailActivityNewFrist;
import dy.job.JobDetailActivityNewSecond;

class NearJobClickListener implements View.OnClickListener {
    final NearJobAdapter2 adapter;
    final int position;

    NearJobClickListener(NearJobAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, JobDetailActivityNewFrist.class);
        Bundle extras = new Bundle();
        extras.putString("jobId", JobDetailActivityNewSecond.getJobDetail(adapter.activity).NearJobList.get(position).job_id);
        extras.putString("merchant_id", JobDetailActivityNewSecond.getJobDetail(adapter.activity).NearJobList.get(position).merchant_id);
        extras.putString("merchantTitle", JobDetailActivityNewSecond.getJobDetail(adapter.activity).NearJobList.get(position).title);
        extras.putInt("positionid", Integer.valueOf(JobDetailActivityNewSecond.getJobDetail(adapter.activity).NearJobList.get(position).position_id));
        intent.putExtras(extras);
        adapter.activity.startActivity(intent);
        adapter.activity.finish();
    }
}
