/*
 * Cancels the dialog given at construction when clicked. A cancel listener on that dialog runs as
 * part of this, and the held activity is not used by onClick.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.ChatAppointmentDetailActivity;

public class DialogDismissClickListener3 implements View.OnClickListener {
    final ChatAppointmentDetailActivity activity;
    final Dialog dialog;

    public DialogDismissClickListener3(ChatAppointmentDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
