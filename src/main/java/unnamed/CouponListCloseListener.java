/*
 * Closes the coupon list screen on click, without setting a result.
 */
package unnamed;

import android.view.View;

import dy.dz.CouponListActivity;

public class CouponListCloseListener implements View.OnClickListener {

    final CouponListActivity activity ;

    public CouponListCloseListener(CouponListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
