/*
 * Lists every store category of every industry in one flat list. init posts the city to
 * industryList, and show flattens the two-level answer into rows that read "industry · category".
 * Three lists are filled in step, so a tapped position finds its category and industry. The tap
 * opens MerchantListActivity with the group id, a title and the industry id.
 */
package dy.job;

import android.content.Intent;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import dy.bean.MerchantPositionListDetailItem;
import dy.bean.MerchantPositionListItem;
import dy.bean.MerchantPositionListResp;
import dy.controller.CommonController;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

/** Every store category by industry ("city_id"); a category opens its stores in MerchantListActivity. */
public class MoreMerchantActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_more_merchant_seeker);
    }

    @Override
    public void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        map.put("city_id", getIntent().getStringExtra("city_id"));
        CommonController.getInstance().post("http://api.jobapp.example/jp/app/v1/merchant/industryList", map, this,
                new Handler(msg -> {
                    show((MerchantPositionListResp) msg.obj);
                    return true;
                }), MerchantPositionListResp.class);
    }

    private void show(MerchantPositionListResp resp) {
        // A null answer gets the generic network toast; otherwise the server's error text is shown
        // for any success other than 1.
        if (resp == null || resp.success != 1) {
            MentionUtil.showToast(this, resp == null ? "网络不给力" : resp.error);
            return;
        }
        // groups, industries and rows grow together, one entry per category, so the same index in
        // each refers to the same row.
        final List<MerchantPositionListDetailItem> groups = new ArrayList<MerchantPositionListDetailItem>();
        final List<String> industries = new ArrayList<String>();
        List<String> rows = new ArrayList<String>();
        for (MerchantPositionListItem industry : resp.list) {
            for (MerchantPositionListDetailItem g : industry.list) {
                // "全部" shows the whole industry under its own name.
                groups.add(g);
                industries.add(industry.industry_title);
                // Example: an industry titled A with categories 全部 and B gives the rows "A · 全部"
                // and "A · B".
                rows.add(industry.industry_title + " · " + g.category_title);
            }
        }
        ListView list = (ListView) findViewById(R.id.lv_category);
        list.setAdapter(new ArrayAdapter<String>(this, R.layout.item_pin_brand, R.id.title, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            MerchantPositionListDetailItem g = groups.get(position);
            Intent intent = new Intent(this, MerchantListActivity.class);
            intent.putExtra("id", g.group_id);
            // Tapping "A · 全部" sends the title A, and tapping "A · B" sends B;
            // MerchantListActivity uses it as its heading and industry tab.
            intent.putExtra("title", "全部".equals(g.category_title) ? industries.get(position) : g.category_title);
            intent.putExtra("industryId", g.industry_id);
            startActivity(intent);
        });
    }
}
