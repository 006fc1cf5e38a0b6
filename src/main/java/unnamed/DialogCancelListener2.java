/*
 * Click listener that cancels the dialog handed in with its InterviewResumeStoreActivity. It calls
 * cancel rather than dismiss, so any cancel listener set on the dialog also fires.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.InterviewResumeStoreActivity;

public class DialogCancelListener2
        implements View.OnClickListener {
    final InterviewResumeStoreActivity activity;
    final Dialog dialog;

    public DialogCancelListener2(InterviewResumeStoreActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.cancel();
    }
}
