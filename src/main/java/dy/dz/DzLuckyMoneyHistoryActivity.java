/*
 * Requests the company's lucky-money history using the stored "companyid" setting and shows each
 * item as one text row. The empty view is shown instead when the reply is missing, unsuccessful or
 * has no items. The click listener captures the item list, so a tapped row opens the detail screen
 * with that item's hb_id and title.
 */
package dy.dz;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.RedPackItem;
import dy.bean.RedPackListResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/** 红包记录: the lucky money the company sent; a row opens who received it. */
public class DzLuckyMoneyHistoryActivity extends BaseActivity {

    private ListView listView;
    private View emptyView;

    private Handler historyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            RedPackListResp resp = (RedPackListResp) msg.obj;
            // A null response or a success value other than 1 is treated the same as an empty
            // list.
            final List<RedPackItem> items = resp == null || resp.success != 1 ? null : resp.list.redpack_list;
            if (items == null || items.isEmpty()) {
                // The empty view is only ever made visible here and is never hidden again.
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            List<String> rows = new ArrayList<String>();
            for (RedPackItem item : items) {
                // Each row is the title and subtitle joined by two spaces; a null part shows as
                // "null".
                rows.add(item.title + "  " + item.subtitle);
            }
            listView.setAdapter(new ArrayAdapter<String>(DzLuckyMoneyHistoryActivity.this, android.R.layout.simple_list_item_1, rows));
            // rows was built from items in the same order, so position picks the tapped entry in
            // items.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(DzLuckyMoneyHistoryActivity.this, DzLuckyMoneyMessageDetailActivity.class);
                intent.putExtra("hb_id", items.get(position).hb_id);
                intent.putExtra("title", items.get(position).title);
                startActivity(intent);
            });
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_lucky_money_history);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("红包记录");
        listView = (ListView) findViewById(R.id.history_list_view);
        emptyView = findViewById(R.id.history_empty);
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        // The company id comes from the stored "companyid" setting and is put in the activity's
        // shared map before the request is posted.
        map.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/v1/redpack/history", map, this, historyHandler, RedPackListResp.class);
    }
}
