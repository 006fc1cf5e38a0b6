/*
 * Click handler that opens RecruitPreviewActivity with the job id, position id and position title
 * from the details activity. The receiving screen has to read the exact keys, including the
 * capitalised "PositionTitle".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.PositionDetailsActivity;
import dy.dz.RecruitPreviewActivity;

public class PositionRecruitPreviewListener implements View.OnClickListener {
    final PositionDetailsActivity activity;

    public PositionRecruitPreviewListener(PositionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RecruitPreviewActivity.class);
        intent.putExtra("jobId", PositionDetailsActivity.getJobId(activity));
        intent.putExtra("positionid", PositionDetailsActivity.getPositionId(activity));
        intent.putExtra("PositionTitle", PositionDetailsActivity.getPositionTitle(activity));
        activity.startActivity(intent);
    }
}
