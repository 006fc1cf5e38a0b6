/*
 * Click handler on the map job-search screen that opens the city picker with
 * startActivityForResult, so the chosen city comes back through the activity's result callback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.CityActivity;
import dy.job.FindJobByMapActivity;

public class CityPickClickListener2 implements View.OnClickListener {
    final FindJobByMapActivity activity;

    public CityPickClickListener2(FindJobByMapActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CityActivity.class);
        // Request code 21 is what the activity's result callback will see for this launch.
        activity.startActivityForResult(intent, 21);
    }

}
