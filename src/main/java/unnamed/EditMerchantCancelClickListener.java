/*
 * Forwards a tap on the view it is attached to into the edit activity's static cancelMerchantEdit,
 * passing the activity it was built with.
 */
package unnamed;

import android.view.View;

import dy.dz.EditMerchantActivity;

public class EditMerchantCancelClickListener implements View.OnClickListener {
    final EditMerchantActivity merchantActivity;

    public EditMerchantCancelClickListener(EditMerchantActivity mActivity) {
        merchantActivity = mActivity;
    }

    @Override
    public void onClick(View v) {
        EditMerchantActivity.cancelMerchantEdit(merchantActivity);
    }
}
