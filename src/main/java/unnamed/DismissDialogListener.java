/*
 * Click listener that dismisses the dialog GetCashActivity returns from getDialog; that dialog
 * must exist when the click arrives.
 */
package unnamed;

import android.view.View;

import dy.dz.GetCashActivity;

public class DismissDialogListener
        implements View.OnClickListener {
    final GetCashActivity activity;

    public DismissDialogListener(GetCashActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        GetCashActivity.getDialog(this.activity).dismiss();
    }
}
