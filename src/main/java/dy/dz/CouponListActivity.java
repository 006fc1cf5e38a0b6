/*
 * Coupon screen: init reads the coupon_id extra and sets up the title bar and list, and onCreate
 * posts a company coupon request whose CouponResp reply goes to CouponListHandler. That handler is
 * built with this activity and can reach the list and the coupon id through the two static
 * accessors.
 */
package dy.dz;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.CouponResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.SharedPreferenceUtil;

import unnamed.CouponListHandler;
import unnamed.CouponListCloseListener;

public class CouponListActivity extends BaseActivity {

    private ImageView imageView;
    private TextView titleView;
    private ListView listView;
    private String couponId;

    private Handler handler = new CouponListHandler(this);

    public static ListView getListView(CouponListActivity couponListActivity) {
        return couponListActivity.listView;
    }

    public static String getCouponId(CouponListActivity couponListActivity) {
        return couponListActivity.couponId;
    }

    @Override
    public void init() {
        // Not used in this class; it is exposed only through getCouponId.
        couponId = getIntent().getStringExtra("coupon_id");
        imageView = (ImageView) findViewById(R.id.back_imageView);
        imageView.setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.title_name_new);
        titleView.setText("优惠券");
        listView = (ListView) findViewById(R.id.coupon_list_view);
        imageView.setOnClickListener(new CouponListCloseListener(this));
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_coupon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Puts type "0" and the company id stored in shared preferences under "companyid" into the
        // map field before the post, so those two keys go with the request.
        map.put("type", "0");
        map.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        CommonController.getInstance().post("http://api.service.example/UCenter/company_coupon", map, this, handler, CouponResp.class);
    }
}
