/*
 * Click handler that only calls finish on the nearby-people screen.
 */
package unnamed;

import android.view.View;

import dy.dz.NearPeopleListActivity;

public class NearPeopleCloseListener implements View.OnClickListener {
    final NearPeopleListActivity activity;

    public NearPeopleCloseListener(NearPeopleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
