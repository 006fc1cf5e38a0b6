/*
 * Opens ScanPeopleNearbyActivity from SelectPersonActivity when the attached view is tapped; the
 * current screen is not finished and stays on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.ScanPeopleNearbyActivity;
import dy.dz.SelectPersonActivity;

public class ScanNearbyClickListener implements View.OnClickListener {
    final SelectPersonActivity activity;

    public ScanNearbyClickListener(SelectPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, ScanPeopleNearbyActivity.class);
        activity.startActivity(i);
    }
}
