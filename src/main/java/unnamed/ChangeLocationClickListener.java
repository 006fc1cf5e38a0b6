/*
 * Opens the wish-location change screen for a result. Request code 23 lets the appointment-detail
 * activity's onActivityResult tell this reply apart from other requests.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.ChangeWishLocateActivity;
import dy.dz.ChatAppointmentDetailActivity;

public class ChangeLocationClickListener implements View.OnClickListener {
    final ChatAppointmentDetailActivity activity;

    public ChangeLocationClickListener(ChatAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChangeWishLocateActivity.class);
        activity.startActivityForResult(intent, 23);
    }
}
