/*
 * Cancels the activity's address dialog when clicked, using the dialog read from the activity at
 * click time rather than one captured earlier.
 */
package unnamed;

import android.view.View;

import dy.dz.ChatAppointmentDetailActivity;

public class CancelDialogListener implements View.OnClickListener {
    final ChatAppointmentDetailActivity activity;

    public CancelDialogListener(ChatAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChatAppointmentDetailActivity.getAddressDialog(activity).cancel();
    }
}
