/*
 * Dismisses the dialog passed to it when the bound view is clicked, so the education detail screen
 * stays in place.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.job.EducationDetailActivity;

public class CloseDialogClickListener implements View.OnClickListener {
    final EducationDetailActivity activity;
    final Dialog dialog;

    public CloseDialogClickListener(EducationDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
