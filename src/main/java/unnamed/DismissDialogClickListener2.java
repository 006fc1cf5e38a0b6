/*
 * Click listener that dismisses the supplied dialog on tap; the number-selection activity passed
 * in with it is stored but not used by onClick.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.SelectLuckyMoneyNumberActivity;

public class DismissDialogClickListener2 implements View.OnClickListener {

    final SelectLuckyMoneyNumberActivity activity;
    final Dialog dialog;

    public DismissDialogClickListener2(SelectLuckyMoneyNumberActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
