/*
 * Click listener that finishes GetCashSuccessActivity; it does the same as
 * GetCashSuccessFinishListener, so either can back a close control.
 */
package unnamed;

import android.view.View;

import dy.dz.GetCashSuccessActivity;

public class GetCashSuccessCloseListener
        implements View.OnClickListener {
    final GetCashSuccessActivity activity;

    public GetCashSuccessCloseListener(GetCashSuccessActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
