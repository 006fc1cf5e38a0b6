/*
 * Loads one topic by posting "topic_id", taken from the "topicId" extra. detailHandler then fills
 * the content, nickname, address and time fields from the reply's list object.
 */
package dy.job;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import dy.bean.TopicDetailResp;
import dy.controller.CommonController;
import dy.util.MentionUtil;

/** One topic (extra "topicId"): its text, author, place and time. */
public class TopicDetailActivity extends BaseActivity {

    /**
     * Created during construction on the main thread, so handleMessage can set the views directly.
     */
    private final Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TopicDetailResp resp = (TopicDetailResp) msg.obj;
            // Only a reply with success 1 reaches the fields; null and error replies show a toast
            // and leave the fields as the layout set them.
            if (resp == null || resp.success != 1) {
                MentionUtil.showToast(TopicDetailActivity.this, resp == null ? "网络异常，请稍后重试" : resp.error);
                return;
            }
            ((TextView) findViewById(R.id.tv_content)).setText(resp.list.content);
            ((TextView) findViewById(R.id.tv_nickname)).setText(resp.list.nickname);
            ((TextView) findViewById(R.id.tv_address)).setText(resp.list.address);
            ((TextView) findViewById(R.id.tv_time)).setText(resp.list.add_time);
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_topic_detail);
    }

    @Override
    public void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The extra is named topicId, while the request key is topic_id.
        map.put("topic_id", getIntent().getStringExtra("topicId"));
        CommonController.getInstance().post("http://api.service.example/UserV2/getCircleTopicDetail", map, this, detailHandler, TopicDetailResp.class);
    }
}
