/*
 * Forwards a tap into the edit activity's static saveMerchant call, passing the activity given at
 * construction; the listener holds no other state.
 */
package unnamed;

import android.view.View;

import dy.dz.EditMerchantActivity;

public class EditMerchantSaveClickListener implements View.OnClickListener {
    final EditMerchantActivity merchantActivity;

    public EditMerchantSaveClickListener(EditMerchantActivity mActivity) {
        merchantActivity = mActivity;
    }

    @Override
    public void onClick(View v) {
        EditMerchantActivity.saveMerchant(merchantActivity);
    }
}
