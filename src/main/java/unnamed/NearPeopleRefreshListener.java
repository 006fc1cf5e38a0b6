/*
 * Click handler that forwards each click to NearPeopleListActivity.refresh, the same refresh that
 * NearPeopleTouchListener triggers.
 */
package unnamed;

import android.view.View;

import dy.dz.NearPeopleListActivity;

public class NearPeopleRefreshListener implements View.OnClickListener {
    final NearPeopleListActivity activity;

    public NearPeopleRefreshListener(NearPeopleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NearPeopleListActivity.refresh(activity);
    }
}
