/*
 * Shows the appointment-detail activity's picker when clicked, passing the whole task to the
 * activity's static showPicker.
 */
package unnamed;

import android.view.View;

import dy.dz.ChatAppointmentDetailActivity;

public class PickerShowClickListener implements View.OnClickListener {
    final ChatAppointmentDetailActivity activity;

    public PickerShowClickListener(ChatAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChatAppointmentDetailActivity.showPicker(activity);
    }
}
