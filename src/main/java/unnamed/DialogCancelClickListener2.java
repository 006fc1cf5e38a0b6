/*
 * Cancels the supplied dialog on click. Cancelling runs any cancel listener on the dialog before
 * dismissing it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.AuthenticationAllActivity;

public class DialogCancelClickListener2 implements View.OnClickListener {
    final AuthenticationAllActivity activity;
    final Dialog dialog;

    public DialogCancelClickListener2(AuthenticationAllActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
