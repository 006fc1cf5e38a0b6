/*
 * Closes the introduction activity on tap by calling finish directly, without setting a result or
 * any extras first.
 */
package unnamed;

import android.view.View;

import dy.dz.EditMerchantIntrduceActivity;

public class IntroduceCancelClickListener implements View.OnClickListener {
    final EditMerchantIntrduceActivity introduceActivity;

    public IntroduceCancelClickListener(EditMerchantIntrduceActivity mActivity) {
        introduceActivity = mActivity;
    }

    @Override
    public void onClick(View v) {
        introduceActivity.finish();
    }
}
