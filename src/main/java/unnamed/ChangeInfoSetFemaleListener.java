/*
 * Gender dialog option that sets the gender view to "女" and cancels the dialog. The submit
 * listener later sends this text as the gender.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.ChangeInfoActivity;

public class ChangeInfoSetFemaleListener implements View.OnClickListener {
    final ChangeInfoActivity activity;
    final Dialog dialog;

    public ChangeInfoSetFemaleListener(ChangeInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ChangeInfoActivity.getGenderView(activity).setText("女");
        dialog.cancel();
    }
}
