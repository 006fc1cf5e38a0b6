/*
 * Click handler that opens NearPeopleListActivity with the job detail's position_id under
 * "positionid". The job detail response and its data have to be loaded first, or the chained reads
 * throw.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.NearPeopleListActivity;
import dy.dz.PositionDetailsActivity;

public class PositionNearPeopleListener implements View.OnClickListener {
    final PositionDetailsActivity activity;

    public PositionNearPeopleListener(PositionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NearPeopleListActivity.class);
        intent.putExtra("positionid", PositionDetailsActivity.getJobDetailResp(activity).data.jobDetail.position_id);
        activity.startActivity(intent);
    }
}
