/*
 * Click listener whose onClick is empty, so a click on the view it is set on triggers no action
 * from this code.
 */
package unnamed;

import android.view.View;

import dy.dz.NearPeopleListActivity;

public class NearPeopleNoopClickListener implements View.OnClickListener {
    final NearPeopleListActivity activity;

    public NearPeopleNoopClickListener(NearPeopleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
