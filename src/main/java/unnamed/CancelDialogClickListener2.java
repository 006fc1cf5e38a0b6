/*
 * Dismisses the dialog it was built with when its view is clicked, and leaves the education detail
 * activity open underneath.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.job.EducationDetailActivity;

public class CancelDialogClickListener2 implements View.OnClickListener {
    final EducationDetailActivity activity;
    final Dialog dialog;

    public CancelDialogClickListener2(EducationDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        dialog.dismiss();
    }
}
