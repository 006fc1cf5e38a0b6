/*
 * Shows a brand and its stores. init posts the brand id and source type to brandDetail. show fills
 * the title and introduction and builds a plain text list with one row per store. Tapping a row
 * opens MerchantDetailActivityNew for the store at the same position.
 */
package dy.job;

import android.content.Intent;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.BrandMerchantListResp;
import dy.bean.MerchantListItem;
import dy.controller.CommonController;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

/** A brand opened from a banner ("brandId", "from_type"): its name, introduction and stores (each opens the store's detail). */
public class MerchantActivityNew extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_merchant_new);
    }

    @Override
    public void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        map.put("brand_id", getIntent().getStringExtra("brandId"));
        map.put("from_type", getIntent().getStringExtra("from_type"));
        CommonController.getInstance().post("http://api.jobapp.example/jp/app/v1/merchant/brandDetail", map, this,
                new Handler(msg -> {
                    show((BrandMerchantListResp) msg.obj);
                    return true;
                }), BrandMerchantListResp.class);
    }

    private void show(BrandMerchantListResp resp) {
        // A null answer means no response was parsed, so a generic network toast is shown;
        // otherwise the server's msg explains why the code is not 1.
        if (resp == null || resp.code != 1) {
            MentionUtil.showToast(this, resp == null ? "网络不给力" : resp.msg);
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(resp.data.title);
        ((TextView) findViewById(R.id.tv_content)).setText(resp.data.content);
        // A missing store list is treated as empty, so the list shows no rows instead of iterating
        // null. It is final so the click listener can index it, and its positions match rows one
        // to one.
        final List<MerchantListItem> stores = resp.data.merchant_list == null ? new ArrayList<MerchantListItem>() : resp.data.merchant_list;
        List<String> rows = new ArrayList<String>();
        for (MerchantListItem m : stores) {
            // Each row puts the store's title and address on two lines of the single text view.
            rows.add(m.title + "\n" + m.address);
        }
        ListView list = (ListView) findViewById(R.id.lv_merchant);
        list.setAdapter(new ArrayAdapter<String>(this, R.layout.item_pin_brand, R.id.title, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, MerchantDetailActivityNew.class);
            // Only the store id is passed, so the detail screen shows no rating for stores opened
            // from here.
            intent.putExtra("merchant_id", stores.get(position).merchant_id);
            startActivity(intent);
        });
    }
}
