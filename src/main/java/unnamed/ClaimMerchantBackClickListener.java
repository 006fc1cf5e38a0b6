/*
 * Closes the claim-merchant activity when clicked, by calling finish on the activity held since
 * construction.
 */
package unnamed;

import android.view.View;

import dy.dz.ClaimMerchantActivity;

public class ClaimMerchantBackClickListener implements View.OnClickListener {
    final ClaimMerchantActivity activity;

    public ClaimMerchantBackClickListener(ClaimMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
