/*
 * Opens the location picker on tap, started for a result with request code 0 so the edit
 * activity's result handler can tell its reply apart.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.EditMerchantActivity;
import dy.dz.SelectLocateActivity;

public class LocateSelectClickListener implements View.OnClickListener {
    final EditMerchantActivity merchantActivity;

    public LocateSelectClickListener(EditMerchantActivity mActivity) {
        merchantActivity = mActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(merchantActivity, SelectLocateActivity.class);
        merchantActivity.startActivityForResult(intent, 0);
    }
}
