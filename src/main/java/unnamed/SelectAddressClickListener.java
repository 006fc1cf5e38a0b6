/*
 * Opens the address picker from the merchant info screen with a plain start, so no result code
 * comes back to the info activity from this launch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzMerchantInfoActivity;
import dy.dz.SelectAddressActivity;

public class SelectAddressClickListener implements View.OnClickListener {
    final DzMerchantInfoActivity activity;

    public SelectAddressClickListener(DzMerchantInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        activity.startActivity(intent);
    }
}
