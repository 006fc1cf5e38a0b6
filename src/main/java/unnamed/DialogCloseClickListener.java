/*
 * Closes its dialog on click by calling cancel, which dismisses the dialog and also notifies any
 * OnCancelListener registered on it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.AddRecruitActivityV2;

public class DialogCloseClickListener implements View.OnClickListener {
    final AddRecruitActivityV2 activity;
    final Dialog dialog;

    public DialogCloseClickListener(AddRecruitActivityV2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
