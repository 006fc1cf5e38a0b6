package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.CouponListActivity;
import dy.dz.SelectPositionSetActivity;

/**
 * Opens the coupon list with request code 21. getResp must already be set. The current coupon id
 * is passed only when the reply offered a coupon.
 */
public class CouponSelectClickListener implements View.OnClickListener {
    final SelectPositionSetActivity activity;

    public CouponSelectClickListener(SelectPositionSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, CouponListActivity.class);
        if (SelectPositionSetActivity.getResp(activity).list.coupon_info != null) {
            i.putExtra("coupon_id", SelectPositionSetActivity.getCouponId(activity));
        }
        activity.startActivityForResult(i, 21);
    }
}
