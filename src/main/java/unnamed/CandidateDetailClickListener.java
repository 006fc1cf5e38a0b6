/*
 * Opens DzCandidateDetailActivity for one candidate row, passing the application and resume ids
 * from the row's item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.ResumeItem;
import dy.dz.DzCandidateDetailActivity;

/** A candidate's row opens the candidate's resume, where the job's reward is granted. */
class CandidateDetailClickListener implements View.OnClickListener {
    final ResumeListAdapter adapter;
    final ResumeItem item;

    CandidateDetailClickListener(ResumeListAdapter adapter, ResumeItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, DzCandidateDetailActivity.class);
        // Both ids go as extras named apply_id and resume_id.
        intent.putExtra("apply_id", item.apply_id);
        intent.putExtra("resume_id", item.resume_id);
        adapter.activity.startActivity(intent);
    }
}
