/*
 * Click listener that dismisses the dialog it was built with when its view is tapped; the stored
 * number-selection activity is never read by the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.SelectLuckyMoneyNumberActivity;

public class CancelDialogClickListener implements View.OnClickListener {

    final SelectLuckyMoneyNumberActivity activity;
    final Dialog dialog;

    public CancelDialogClickListener(SelectLuckyMoneyNumberActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
