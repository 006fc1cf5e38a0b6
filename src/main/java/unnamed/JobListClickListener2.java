/*
 * Click handler on the map job-search screen that opens the job list. It passes the map's city
 * name, city id and coordinates, plus fixed values for no category selection, as string extras.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.job.FindJobByMapActivity;
import dy.job.JobListActivity;

public class JobListClickListener2 implements View.OnClickListener {
    final FindJobByMapActivity activity;

    public JobListClickListener2(FindJobByMapActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, JobListActivity.class);
        intent.putExtra("city_name", FindJobByMapActivity.getCityName(activity));
        // A null or empty city id is sent as 0, so the list always receives some city_id.
        if (!TextUtils.isEmpty(FindJobByMapActivity.getCityId(activity))) {
            intent.putExtra("city_id", FindJobByMapActivity.getCityId(activity));
        } else {
            intent.putExtra("city_id", "0");
        }
        intent.putExtra("latitude", FindJobByMapActivity.getLatitude(activity));
        intent.putExtra("longitude", FindJobByMapActivity.getLongitude(activity));
        // industryId and positionid are fixed at 0 and the title at 全部, meaning all, rather than
        // taken from any selection on this screen.
        intent.putExtra("industryId", "0");
        intent.putExtra("positionid", "0");
        intent.putExtra("title", "全部");
        activity.startActivity(intent);
    }

}
