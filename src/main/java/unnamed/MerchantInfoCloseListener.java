/*
 * Click listener that closes the merchant info screen by finishing its activity, which returns to
 * the screen below it on the back stack.
 */
package unnamed;

import android.view.View;

import dy.dz.DzMerchantInfoActivity;

public class MerchantInfoCloseListener implements View.OnClickListener {
    final DzMerchantInfoActivity activity;

    public MerchantInfoCloseListener(DzMerchantInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
