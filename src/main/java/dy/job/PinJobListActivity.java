/*
 * Shows one store's jobs at a fair. init posts the job list request for the intent's
 * "merchant_id". The reply comes through a Handler created on the main thread and goes to
 * showJobs. showJobs either reports the failure as a toast or binds the job rows, and a tapped job
 * opens JobDetailActivityNewFrist.
 */
package dy.job;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.JobListItem;
import dy.bean.JobListResp;
import dy.controller.CommonController;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

/** The jobs of one store at a fair ("merchant_id", "brand_title"); a job opens its detail. */
public class PinJobListActivity extends BaseActivity {

    private ListView listView;
    private TextView emptyText;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_pin_job_list);
    }

    @Override
    public void init() {
        listView = (ListView) findViewById(R.id.lv_job);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("brand_title"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        map.put("merchant_id", getIntent().getStringExtra("merchant_id"));
        CommonController.getInstance().post("http://api.jobapp.example/jp/app/v1/fair/merchantJobList", map, this,
                new android.os.Handler(msg -> {
                    showJobs((JobListResp) msg.obj);
                    return true;
                }), JobListResp.class);
    }

    private void showJobs(JobListResp resp) {
        // A null response gets a fixed network message, and a success other than 1 shows
        // resp.error. In both cases the list is left as it was.
        if (resp == null || resp.success != 1) {
            MentionUtil.showToast(this, resp == null ? "网络不给力" : resp.error);
            return;
        }
        final List<JobListItem> jobs = resp.list == null ? new ArrayList<JobListItem>() : resp.list;
        // The empty text shows only when the job list is missing or empty.
        emptyText.setVisibility(jobs.isEmpty() ? View.VISIBLE : View.GONE);
        List<String> rows = new ArrayList<String>();
        for (JobListItem job : jobs) {
            // Each row is job_title and base_treatment separated by two spaces. It reuses the
            // brand row layout and its title view.
            rows.add(job.job_title + "  " + job.base_treatment);
        }
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.item_pin_brand, R.id.title, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, JobDetailActivityNewFrist.class);
            intent.putExtra("jobId", jobs.get(position).job_id);
            intent.putExtra("merchant_id", jobs.get(position).merchant_id);
            startActivity(intent);
        });
    }
}
