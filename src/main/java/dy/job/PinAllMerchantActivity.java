/*
 * Reads the fair id, brand id and title from the launching intent, puts the two ids into the
 * inherited request map and posts the store list request with a handler built around this
 * activity. showMerchantList then hides the empty-state progress and text and binds the stores to
 * the list. The static accessors expose the private empty-state views to code outside the class.
 */
package dy.job;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import dy.bean.BrandMerchantListResp;
import dy.controller.CommonController;

import unnamed.PinAllMerchantAdapter;
import unnamed.PinAllMerchantCloseListener;
import unnamed.PinAllMerchantHandler;

/** The stores of one brand at a fair ("fair_id", "brand_id", "brand_title"); a store opens its jobs. */
public class PinAllMerchantActivity extends BaseActivity {

    private ListView listView;
    private ProgressBar emptyProgress;
    private TextView emptyText;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_pin_all_merchant);
    }

    @Override
    public void init() {
        listView = (ListView) findViewById(R.id.lv_merchant);
        emptyProgress = (ProgressBar) findViewById(R.id.pb_empty);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("brand_title"));
        findViewById(R.id.iv_back).setOnClickListener(new PinAllMerchantCloseListener(this));
        map.put("fair_id", getIntent().getStringExtra("fair_id"));
        map.put("brand_id", getIntent().getStringExtra("brand_id"));
        CommonController.getInstance().post("http://api.jobapp.example/jp/app/v1/fair/brandMerchantList", map, this, new PinAllMerchantHandler(this), BrandMerchantListResp.class);
    }

    /**
     * Expects resp.data to be present. The stores in merchant_list are bound through
     * PinAllMerchantAdapter, which gets this activity as both of its first two arguments.
     */
    public static void showMerchantList(PinAllMerchantActivity a, BrandMerchantListResp resp) {
        a.emptyProgress.setVisibility(View.GONE);
        a.emptyText.setVisibility(View.GONE);
        a.listView.setAdapter(new PinAllMerchantAdapter(a, a, R.layout.item_pin_all_merchant, resp.data.merchant_list));
    }

    public static ProgressBar getEmptyProgress(PinAllMerchantActivity a) {
        return a.emptyProgress;
    }

    public static TextView getEmptyText(PinAllMerchantActivity a) {
        return a.emptyText;
    }
}
