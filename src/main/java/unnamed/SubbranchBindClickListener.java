/*
 * Bind button on the subbranch list screen, which opens ClaimMerchantActivity for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.ClaimMerchantActivity;
import dy.dz.MerchantSubbranchListActivity;

public class SubbranchBindClickListener implements View.OnClickListener {
    final MerchantSubbranchListActivity activity;

    public SubbranchBindClickListener(MerchantSubbranchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(this.activity, ClaimMerchantActivity.class);
        // Request code 20 is the same one the add and claim buttons use, so the result is handled
        // the same way.
        this.activity.startActivityForResult(intent, 20);
    }
}
