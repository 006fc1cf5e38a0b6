/*
 * Click handler that opens SelectLuckyMoneyNumberActivity for the current job, passing the job
 * title and job id read from the details activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.PositionDetailsActivity;
import dy.dz.SelectLuckyMoneyNumberActivity;

public class PositionLuckyMoneyListener implements View.OnClickListener {
    final PositionDetailsActivity activity;

    public PositionLuckyMoneyListener(PositionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectLuckyMoneyNumberActivity.class);
        intent.putExtra("title", PositionDetailsActivity.getJobTitle(activity));
        intent.putExtra("jobId", PositionDetailsActivity.getJobId(activity));
        // The count is always 1 here, whatever the job's state.
        intent.putExtra("count", 1);
        activity.startActivity(intent);
    }
}
