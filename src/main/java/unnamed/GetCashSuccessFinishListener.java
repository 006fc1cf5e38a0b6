/*
 * Click listener that ends GetCashSuccessActivity with finish() on any click, the same action
 * GetCashSuccessCloseListener performs.
 */
package unnamed;

import android.view.View;

import dy.dz.GetCashSuccessActivity;

public class GetCashSuccessFinishListener
        implements View.OnClickListener {
    final GetCashSuccessActivity activity;

    public GetCashSuccessFinishListener(GetCashSuccessActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
