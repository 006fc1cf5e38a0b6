/*
 * Shows the jobs recommended for one search, through a row adapter that JobRows builds over the
 * jobs field. init sends the request once, with the "lazy_id" extra. The handler appends any
 * returned jobs, refreshes the list, and shows the empty view whenever the list is empty. A row
 * tap hands the job to JobRows.openDetail.
 */
package dy.job;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import dy.bean.JobListItem;
import dy.bean.JobListResp;
import dy.controller.CommonController;
import dy.util.MentionUtil;

import java.util.ArrayList;

/** The jobs recommended for one one-key search ("lazy_id"); a row opens the job. */
public class ChanceListActivity extends BaseActivity {

    /**
     * This is the adapter's backing list. It is only appended to, never cleared.
     */
    private final ArrayList<JobListItem> jobs = new ArrayList<JobListItem>();
    private ArrayAdapter<JobListItem> adapter;

    private final Handler chanceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JobListResp resp = (JobListResp) msg.obj;
            // There are three outcomes. A null response shows a network message. A response with
            // success other than 1 shows its error. A successful response with a null list adds
            // nothing.
            if (resp == null) {
                MentionUtil.showToast(ChanceListActivity.this, "网络异常，请稍后重试");
            } else if (resp.success != 1) {
                MentionUtil.showToast(ChanceListActivity.this, resp.error);
            } else if (resp.list != null) {
                jobs.addAll(resp.list);
            }
            // This runs after every outcome, so a failed first load still ends with the empty view
            // shown.
            adapter.notifyDataSetChanged();
            findViewById(R.id.tv_empty).setVisibility(jobs.isEmpty() ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_chance_list);
    }

    @Override
    public void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ListView listView = (ListView) findViewById(R.id.lv_chance);
        adapter = JobRows.adapter(this, jobs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> JobRows.openDetail(this, jobs.get(position)));
        // A missing extra puts a null lazy_id into the request map.
        map.put("lazy_id", getIntent().getStringExtra("lazy_id"));
        // The jobs are requested only once, when the screen is created.
        CommonController.getInstance().post("http://api.jobapp.example/UserV3/getLazyJobChance", map, this, chanceHandler, JobListResp.class);
    }
}
