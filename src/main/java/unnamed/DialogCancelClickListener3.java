/*
 * Cancels the dialog given at construction when clicked. Cancelling runs the dialog's cancel
 * listener, if one is set, and the held activity plays no part in onClick.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.ChatAppointmentDetailActivity;

public class DialogCancelClickListener3 implements View.OnClickListener {
    final ChatAppointmentDetailActivity activity;
    final Dialog  dialog;

    public DialogCancelClickListener3(ChatAppointmentDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
