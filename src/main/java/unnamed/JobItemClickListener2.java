/*
 * Opens the position details screen for one job row of RecruitJobAdapter. It passes the job's id,
 * title, guest count and talk count as extras and starts the screen for a result with request code
 * 1, so the adapter's fragment gets the result back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.RecruitJobInfo;
import dy.dz.PositionDetailsActivity;

class JobItemClickListener2 implements View.OnClickListener {
    final RecruitJobAdapter adapter;
    final RecruitJobInfo job;

    JobItemClickListener2(RecruitJobAdapter adapter, RecruitJobInfo job) {
        this.adapter = adapter;
        this.job = job;
    }

    @Override
    public void onClick(View arg0) {
        Intent i = new Intent(
                adapter.fragment.activity,
                PositionDetailsActivity.class);
        i.putExtra("jobId", job.job_id);
        i.putExtra("PositionTitle",
                job.title);
        // The key is spelled "guset_count" and must match the key the receiving screen reads.
        i.putExtra("guset_count",
                job.guest_count);
        i.putExtra("talk_count",
                job.talk_count);
        adapter.fragment.startActivityForResult(i, 1);


    }
}
