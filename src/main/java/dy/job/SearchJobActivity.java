/*
 * Searches jobs in one city by keyword. search posts city_id, keyword and page 1, and
 * searchHandler refills the jobs list, which both the JobRows adapter and the item click read.
 * Each reply clears the earlier results first, so a failed search leaves an empty list and shows
 * the empty view.
 */
package dy.job;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.JobListItem;
import dy.bean.JobListResp;
import dy.controller.CommonController;
import dy.util.MentionUtil;

import java.util.ArrayList;

/** Searches the jobs of the city it is opened with ("city_name", "city_id") by a keyword. */
public class SearchJobActivity extends BaseActivity {

    /**
     * One list object serves the whole screen; the adapter holds it, so it is changed in place and
     * never replaced.
     */
    private final ArrayList<JobListItem> jobs = new ArrayList<JobListItem>();
    private ArrayAdapter<JobListItem> adapter;
    private EditText keywordView;
    private TextView emptyView;

    private final Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JobListResp resp = (JobListResp) msg.obj;
            jobs.clear();
            if (resp == null) {
                MentionUtil.showToast(SearchJobActivity.this, "网络异常，请稍后重试");
            } else if (resp.success != 1) {
                MentionUtil.showToast(SearchJobActivity.this, resp.error);
            } else if (resp.list != null) {
                jobs.addAll(resp.list);
            }
            // notifyDataSetChanged is needed because the adapter's list was changed directly; the
            // empty view follows the list size after every reply, whether it succeeded or failed.
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(jobs.isEmpty() ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_search_job);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.tv_city)).setText(getIntent().getStringExtra("city_name"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        keywordView = (EditText) findViewById(R.id.et_search);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        ListView listView = (ListView) findViewById(R.id.lv_search);
        adapter = JobRows.adapter(this, jobs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> JobRows.openDetail(this, jobs.get(position)));
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
    }

    private void search() {
        String keyword = keywordView.getText().toString().trim();
        // The keyword is trimmed first; a blank one shows a prompt and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            MentionUtil.showToast(this, "请输入职位或公司名称");
            return;
        }
        map.put("city_id", getIntent().getStringExtra("city_id"));
        map.put("keyword", keyword);
        // Every search asks for page 1 only; no later pages are requested here.
        map.put("page", "1");
        CommonController.getInstance().post("http://api.jobapp.example/UserV3/getJobList", map, this, searchHandler, JobListResp.class);
    }
}
