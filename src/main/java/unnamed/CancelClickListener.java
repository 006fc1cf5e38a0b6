/*
 * Click handler that finishes the merchant creation screen and then dismisses that screen's cancel
 * dialog, which it gets through a static accessor on the activity.
 */
package unnamed;

import android.view.View;

import dy.dz.CreatMerchantActivity;

public class CancelClickListener implements View.OnClickListener {

    final CreatMerchantActivity activity;

    public CancelClickListener(CreatMerchantActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        CreatMerchantActivity.getCancelDialog(activity).dismiss();
    }
}
