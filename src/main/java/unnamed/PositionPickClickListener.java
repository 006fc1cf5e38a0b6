/*
 * Opens MorePositionAcitvity from the experience list and passes the activity's current index_id
 * as "index_id". Its result returns to the list activity under request code 23.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.MorePositionAcitvity;
import dy.job.ExperienceListActivity;

public class PositionPickClickListener implements View.OnClickListener {
    final ExperienceListActivity activity;

    public PositionPickClickListener(ExperienceListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MorePositionAcitvity.class);
        intent.putExtra("index_id", ExperienceListActivity.getIndexId(activity));
        activity.startActivityForResult(intent, 23);
    }
}
