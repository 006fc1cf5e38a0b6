/*
 * Click handler that branches on the stored login state. A logged-in user goes to
 * RelevanceStoreActivity with the job id, while anyone else goes to DzCheckCodeLoginActivity with
 * no extras. The details screen stays open either way.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.PositionDetailsActivity;
import dy.dz.RelevanceStoreActivity;
import dy.util.SharedPreferenceUtil;

public class PositionRelevanceListener implements View.OnClickListener {
    final PositionDetailsActivity activity;

    public PositionRelevanceListener(PositionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SharedPreferenceUtil.isLogin(activity)) {
            Intent intent = new Intent(activity, RelevanceStoreActivity.class);
            intent.putExtra("jobId", PositionDetailsActivity.getJobId(activity));
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, DzCheckCodeLoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
