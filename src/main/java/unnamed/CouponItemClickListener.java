/*
 * Tapping a coupon row returns its coupon_id and price to the caller with result code 21, then
 * closes the coupon list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.CouponInfo;

class CouponItemClickListener implements View.OnClickListener {
    final CouponListAdapter adapter;
    final CouponInfo bean;

    CouponItemClickListener(CouponListAdapter adapter, CouponInfo bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.putExtra("coupon_id",bean.coupon_id);
        i.putExtra("coupon_price",bean.price);
        adapter.activity.setResult(21,i);
        adapter.activity.finish();
    }
}
