/*
 * Cancel button of the photo dialog. It cancels the dialog without choosing a photo.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.ChangeInfoActivity;

public class ChangeInfoPhotoDialogCancelListener implements View.OnClickListener {
    final ChangeInfoActivity activity;
    final Dialog dialog;

    public ChangeInfoPhotoDialogCancelListener(ChangeInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
