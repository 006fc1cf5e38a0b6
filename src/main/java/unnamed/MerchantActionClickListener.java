/*
 * Forwards a click on the merchant creation form to the activity's static handleActionClick, where
 * the actual behavior is found.
 */
package unnamed;

import android.view.View;

import dy.dz.CreatMerchantActivity;

public class MerchantActionClickListener implements View.OnClickListener {

    final CreatMerchantActivity activity;

    public MerchantActionClickListener(CreatMerchantActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreatMerchantActivity.handleActionClick(activity);
    }
}
