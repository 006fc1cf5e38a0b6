/*
 * Opens the merchant-type picker on tap with request code 1, distinct from the location picker's
 * 0, so the edit activity can route each returned result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzSelectedMerchantTypeActivity;
import dy.dz.EditMerchantActivity;

public class MerchantTypeSelectClickListener implements View.OnClickListener {
    final EditMerchantActivity merchantActivity;

    public MerchantTypeSelectClickListener(EditMerchantActivity mActivity) {
        merchantActivity = mActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(merchantActivity, DzSelectedMerchantTypeActivity.class);
        merchantActivity.startActivityForResult(intent, 1);
    }
}
