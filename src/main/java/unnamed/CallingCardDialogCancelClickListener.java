/*
 * Cancels the dialog given at construction when its view is clicked. Cancel, rather than dismiss,
 * also runs any cancel listener set on that dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.AuthenticationCallingCardActivity;

public class CallingCardDialogCancelClickListener implements View.OnClickListener {
    final AuthenticationCallingCardActivity activity;
    final Dialog dialog;
    public CallingCardDialogCancelClickListener(AuthenticationCallingCardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
