/*
 * Lists topics in a plain ArrayAdapter backed by the topics field. The list is fetched in
 * onResume, so it reloads on every return to the screen, for example after posting a topic. The
 * response handler replaces the list's contents on the main thread. A row tap passes the topic id
 * and row position to the detail screen.
 */
package dy.job;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import dy.bean.TopicItem;
import dy.bean.TopicListResp;
import dy.controller.CommonController;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

/** The academy: the circle's topics, newest first; a row opens the topic, "发帖" posts one. */
public class AcademyActivity extends BaseActivity {

    /**
     * This is the adapter's backing list. It must be changed in place, because the adapter keeps
     * this same reference.
     */
    private final List<TopicItem> topics = new ArrayList<TopicItem>();
    private ArrayAdapter<TopicItem> adapter;

    private final Handler listHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TopicListResp resp = (TopicListResp) msg.obj;
            // A null response means the request failed and shows a network message. A response
            // with success other than 1 shows the server's error text instead.
            if (resp == null || resp.success != 1) {
                MentionUtil.showToast(AcademyActivity.this, resp == null ? "网络异常，请稍后重试" : resp.error);
            } else {
                // The list is cleared before adding, so repeated fetches from onResume replace
                // rows instead of duplicating them.
                topics.clear();
                topics.addAll(resp.list);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_academy);
    }

    @Override
    public void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_post).setOnClickListener(v -> startActivity(new Intent(this, PostTopicActivity.class)));
        // simple_list_item_1 renders each row with the item's toString.
        adapter = new ArrayAdapter<TopicItem>(this, android.R.layout.simple_list_item_1, topics);
        ListView list = (ListView) findViewById(R.id.lv_topics);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, TopicDetailActivity.class)
                .putExtra("topicId", topics.get(position).topic_id).putExtra("currentPosition", position)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is sent from onResume, not init, so it runs on first display and again after
        // each return.
        CommonController.getInstance().postNoProgressDialog("http://api.service.example/UserV2/getCircleTopicList", map, this, listHandler, TopicListResp.class);
    }
}
