/*
 * Button handler that dismisses its dialog directly, so the cancel callback that cancel() would
 * run is skipped. The activity field is stored but the click never reads it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.job.ExperienceDetailActivity;

public class DismissDialogListener2 implements View.OnClickListener {
    final ExperienceDetailActivity activity;
    final Dialog dialog;

    public DismissDialogListener2(ExperienceDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
