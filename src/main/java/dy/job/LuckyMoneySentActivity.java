/*
 * Lists who has received a lucky money the user sent. init posts the "order_id" extra as "hb_id"
 * through the access-key variant of the request. receiversHandler turns the answer's list into
 * names and a count, and builds a new adapter on each answer rather than updating an old one.
 */
package dy.job;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.FriendInfo;
import dy.bean.MessageDetailListResp;
import dy.controller.CommonController;

import java.util.ArrayList;
import java.util.List;

/** The lucky money the employer sent in a chat ("order_id"): who has received it. */
public class LuckyMoneySentActivity extends BaseActivity {

    private TextView countText;
    private ListView listView;

    private Handler receiversHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MessageDetailListResp resp = (MessageDetailListResp) msg.obj;
            List<String> names = new ArrayList<String>();
            // A missing answer, a failed one and a null list all fall through with no names, so
            // the screen then reads "0人已领取" over an empty list.
            if (resp != null && resp.success == 1 && resp.list != null) {
                for (FriendInfo info : resp.list) {
                    names.add(info.true_name);
                }
            }
            // The count is the number of names collected, e.g. three receivers give "3人已领取".
            countText.setText(names.size() + "人已领取");
            listView.setAdapter(new ArrayAdapter<String>(LuckyMoneySentActivity.this, android.R.layout.simple_list_item_1, names));
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_lucky_money_sent);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("红包详情");
        countText = (TextView) findViewById(R.id.sent_count);
        listView = (ListView) findViewById(R.id.sent_list_view);
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        // The order id from the intent is sent under the key the endpoint reads, "hb_id".
        map.put("hb_id", String.valueOf(getIntent().getStringExtra("order_id")));
        CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/v1/redpack/receivers", map, this, receiversHandler, MessageDetailListResp.class);
    }
}
