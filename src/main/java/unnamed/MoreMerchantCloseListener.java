/*
 * Click listener that closes the more-merchant screen by finishing its activity, which returns to
 * the screen below it.
 */
package unnamed;

import android.view.View;

import dy.dz.DzMoreMerchantActivity;

public class MoreMerchantCloseListener implements View.OnClickListener {
    final DzMoreMerchantActivity activity;

    public MoreMerchantCloseListener(DzMoreMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
