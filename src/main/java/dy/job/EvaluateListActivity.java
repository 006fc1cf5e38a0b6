/*
 * Asks the backend for the evaluations of the job whose id comes in the "jobId" extra, and lists
 * them as plain text rows under the "job_title" extra. init sends the request through
 * CommonController, and the answer reaches listHandler as the message object. The handler then
 * either shows the empty view or binds one row per item.
 */
package dy.job;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.EvaluateListResp;
import dy.controller.CommonController;

import java.util.ArrayList;
import java.util.List;

/** 评价列表: what job seekers said of the job "jobId". */
public class EvaluateListActivity extends BaseActivity {

    private ListView listView;
    private View emptyView;

    private Handler listHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            EvaluateListResp resp = (EvaluateListResp) msg.obj;
            // Four cases end in the empty view: no response object, success other than 1, no list,
            // or an empty list. In each of them the list view keeps whatever adapter it already
            // had.
            if (resp == null || resp.success != 1 || resp.list == null || resp.list.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            List<String> rows = new ArrayList<String>();
            for (EvaluateListResp.Item item : resp.list) {
                // Each row is the name, two spaces, the score followed by 分, then the content on a
                // second line; a score of 4 gives "name  4分" above the text.
                rows.add(item.user_name + "  " + item.score + "分\n" + item.content);
            }
            listView.setAdapter(new ArrayAdapter<String>(EvaluateListActivity.this, android.R.layout.simple_list_item_1, rows));
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_evaluate_list);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText(getIntent().getStringExtra("job_title"));
        listView = (ListView) findViewById(R.id.evaluate_list_view);
        emptyView = findViewById(R.id.evaluate_empty);
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        // The extra is read as a string and passed through String.valueOf into the shared request
        // map that the post below sends.
        map.put("job_id", String.valueOf(getIntent().getStringExtra("jobId")));
        CommonController.getInstance().post("http://api.recruit.example/api/getJobEvaluateList", map, this, listHandler, EvaluateListResp.class);
    }
}
