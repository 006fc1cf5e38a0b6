/*
 * Handles the coupon list response. On success it builds a CouponListAdapter over the response
 * list and sets it on the list view; otherwise it shows the response's error text as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.CouponResp;
import dy.dz.CouponListActivity;
import dy.util.MentionUtil;

public class CouponListHandler extends Handler {

    final CouponListActivity activity ;

    public CouponListHandler(CouponListActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        CouponResp resp = (CouponResp) msg.obj;
        if(resp.success == 1){
            // Each successful response installs a fresh adapter in place of the previous one,
            // instead of updating the existing data.
            CouponListAdapter adapter = new CouponListAdapter(activity,activity, R.layout.coupon_item_layout,resp.list);
            CouponListActivity.getListView(activity).setAdapter(adapter);
        }else{
            MentionUtil.showToast(activity,resp.error);
        }
    }
}
