/*
 * Click listener that closes the supplied dialog on tap; the circular number-selection activity it
 * also holds is kept alongside but unused by onClick.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.SelectLuckyMoneyNumberCircleActivity;

public class CircleCancelDialogListener implements View.OnClickListener {

    final SelectLuckyMoneyNumberCircleActivity activity;
    final Dialog dialog;

    public CircleCancelDialogListener(SelectLuckyMoneyNumberCircleActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
