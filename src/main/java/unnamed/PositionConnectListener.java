/*
 * Click handler that picks the next screen from the activity's connect count, passing the job id
 * under "jobId" in both cases.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzConnectActivity;
import dy.dz.DzRecommendActivity;
import dy.dz.PositionDetailsActivity;

public class PositionConnectListener implements View.OnClickListener {
    final PositionDetailsActivity activity;

    public PositionConnectListener(PositionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Example: a count of 1 or more opens DzConnectActivity, while a count of 0 or below opens
        // DzRecommendActivity.
        if (PositionDetailsActivity.getConnectCount(activity) > 0) {//查看对接人
            Intent intent = new Intent(activity, DzConnectActivity.class);
            intent.putExtra("jobId", PositionDetailsActivity.getJobId(activity));
            activity.startActivity(intent);
        } else {//对接人推荐
            Intent intent = new Intent(activity, DzRecommendActivity.class);
            intent.putExtra("jobId", PositionDetailsActivity.getJobId(activity));
            activity.startActivity(intent);
        }
    }
}
