/*
 * Binds CouponInfo entries to coupon rows: the price text, the validity period, and a check mark
 * shown only for the coupon whose id matches the activity's current coupon id. Clicking a row
 * returns that coupon through CouponItemClickListener. Rows are recycled through convertView.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.CouponInfo;
import dy.dz.CouponListActivity;
import dy.util.ViewHolder;

import java.util.List;

public class CouponListAdapter extends ArrayAdapter<CouponInfo> {

    final CouponListActivity activity;

    int layoutResId;

    LayoutInflater inflater;

    public CouponListAdapter(CouponListActivity activity,Context context, int resource, List<CouponInfo> objects) {
        super(context, resource, objects);
        this.activity = activity;
        layoutResId = resource;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CouponInfo bean = getItem(position);
        if(convertView == null){
            convertView = inflater.inflate(layoutResId, parent, false);
        }
        TextView coupon_price = ViewHolder.get(convertView, R.id.tv_title);
        ImageView coupon_select_logo = ViewHolder.get(convertView, R.id.coupon_select_logo);
        TextView coupon_valid_time = ViewHolder.get(convertView, R.id.tv_desc);
        // For example, a price of 20 gives the title "￥ 20 优惠券", and the validity line joins
        // start_time and end_time with " ~ ".
        coupon_price.setText("￥ "+bean.price+" 优惠券");
        coupon_valid_time.setText("有效期: "+bean.start_time + " ~ " + bean.end_time);
        // mark the coupon that is currently selected
        if(TextUtils.equals(CouponListActivity.getCouponId(activity),bean.coupon_id)){
            // Visibility is set in both branches so a recycled row does not keep another coupon's
            // mark. TextUtils.equals also counts two null ids as a match.
            coupon_select_logo.setVisibility(View.VISIBLE);
        }else{
            coupon_select_logo.setVisibility(View.GONE);
        }
        // The whole row is clickable, and the listener is rebuilt on each bind to hold the current
        // coupon.
        convertView.setOnClickListener(new CouponItemClickListener(this,bean));

        return convertView;
    }
}
