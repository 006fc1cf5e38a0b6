/*
 * Dismisses the supplied dialog on click. Unlike cancel, dismiss runs only the dialog's dismiss
 * listener, not its cancel listener.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.AuthenticationAllActivity;

/**
 * 在弹出的dialog中关闭dialog
 */
public class DialogDismissClickListener2 implements View.OnClickListener {
    final AuthenticationAllActivity activity;
    final Dialog dialog;

    public DialogDismissClickListener2(AuthenticationAllActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
