/*
 * Closes the appointment-detail activity when the view this listener is attached to is clicked, by
 * calling finish on the activity held since construction.
 */
package unnamed;

import android.view.View;

import dy.dz.ChatAppointmentDetailActivity;

public class ActivityFinishClickListener implements View.OnClickListener {
    final ChatAppointmentDetailActivity activity;

    public ActivityFinishClickListener(ChatAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
