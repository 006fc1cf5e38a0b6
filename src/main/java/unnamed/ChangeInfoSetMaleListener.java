/*
 * Gender dialog option that sets the gender view to "男" and cancels the dialog. The submit
 * listener later sends this text as the gender.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.ChangeInfoActivity;

public class ChangeInfoSetMaleListener implements View.OnClickListener {
    final ChangeInfoActivity activity;
    final Dialog dialog;

    public ChangeInfoSetMaleListener(ChangeInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ChangeInfoActivity.getGenderView(activity).setText("男");
        dialog.cancel();
    }
}
