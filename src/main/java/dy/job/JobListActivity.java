/*
 * Requests the first page of getJobList for a city, industry, position and coordinates taken from
 * the intent, and shows the results in rows built by JobRows. The adapter wraps the jobs field, so
 * listHandler appends to that list and then notifies the adapter. A row tap records and opens the
 * job through JobRows.openDetail. The row's chat button stores the row's company, name and job,
 * then posts checkEasemobMsgByUSER; the reply goes to JobListChatHandler, which reads that stored
 * state through the static getters.
 */
package dy.job;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.CheckChatResp;
import dy.bean.JobListItem;
import dy.bean.JobListResp;
import dy.controller.CommonController;
import dy.dz.DzCheckCodeLoginActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.JobListChatHandler;

/**
 * The jobs of a city, industry and position (or near a point), opened from the home icons, the
 * position screens and the map. A row opens the job; its chat button greets the company.
 */
public class JobListActivity extends BaseActivity {

    /**
     * The adapter's backing list; it is only appended to, and page 1 is the only page requested
     * here.
     */
    private final ArrayList<JobListItem> jobs = new ArrayList<JobListItem>();
    private ListView listView;
    private TextView emptyView;
    private String companyId;
    private String nickName;
    private ArrayList<JobListItem> jobInfoList;
    private final JobListChatHandler chatHandler = new JobListChatHandler(this);

    private final Handler listHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null reply means the request failed; a reply with a success other than 1 toasts
            // its error.
            JobListResp resp = (JobListResp) msg.obj;
            if (resp == null) {
                MentionUtil.showToast(JobListActivity.this, "网络异常，请稍后重试");
            } else if (resp.success != 1) {
                MentionUtil.showToast(JobListActivity.this, resp.error);
            } else if (resp.list != null) {
                jobs.addAll(resp.list);
            }
            ((android.widget.ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
            // Runs after every reply, failed ones included, so the empty text shows whenever no
            // job has been loaded.
            emptyView.setVisibility(jobs.isEmpty() ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_job_list);
    }

    @Override
    public void init() {
        Intent it = getIntent();
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(it.getStringExtra("title")) ? "全部" : it.getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.lv_job_list);
        // Extends the shared JobRows row with a chat button. row() hides that button, so this
        // override makes it visible again on every bind.
        listView.setAdapter(new android.widget.ArrayAdapter<JobListItem>(this, R.layout.item_job_row, jobs) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                final JobListItem item = getItem(position);
                View row = JobRows.row(JobListActivity.this, convertView, parent, item);
                row.findViewById(R.id.tv_job_chat).setVisibility(View.VISIBLE);
                // A fresh listener on each bind captures this row's item, so a recycled row does
                // not keep the previous job.
                row.findViewById(R.id.tv_job_chat).setOnClickListener(v -> chat(item));
                return row;
            }
        });
        // Records the job as viewed and opens its first detail screen.
        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> JobRows.openDetail(this, jobs.get(position)));
        // An empty or missing city_id extra falls back to the saved selectCityId.
        map.put("city_id", TextUtils.isEmpty(it.getStringExtra("city_id")) ? SharedPreferenceUtil.getInfoString(this, "selectCityId") : it.getStringExtra("city_id"));
        // Extras that are absent go into the map as null values.
        map.put("industry_id", it.getStringExtra("industryId"));
        map.put("position_id", it.getStringExtra("positionid"));
        map.put("lat", it.getStringExtra("latitude"));
        map.put("lng", it.getStringExtra("longitude"));
        // Only the first page is requested.
        map.put("page", "1");
        CommonController.getInstance().post("http://api.jobapp.example/UserV3/getJobList", map, this, listHandler, JobListResp.class);
    }

    /** Asks whether a chat with the row's company may open; JobListChatHandler opens it. */
    private void chat(JobListItem item) {
        // A logged-out user goes to the code login screen and no chat check is sent.
        if (!SharedPreferenceUtil.isLogin(this)) {
            startActivity(new Intent(this, DzCheckCodeLoginActivity.class));
            return;
        }
        // Kept for JobListChatHandler through the static getters; the next chat tap overwrites
        // them.
        companyId = item.company_id;
        nickName = item.true_name;
        // A new one-item list holding only the tapped job.
        jobInfoList = new ArrayList<JobListItem>();
        jobInfoList.add(item);
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // User ids carry a prefix: dy for this user and dz for the company. For example, userId 42
        // and company 7 give dy42 and dz7.
        params.put("from_user_id", "dy" + SharedPreferenceUtil.getInfoString(this, "userId"));
        params.put("to_user_id", "dz" + companyId);
        params.put("job_id", item.job_id);
        CommonController.getInstance().post("http://api.jobapp.example/FastRecruit/checkEasemobMsgByUSER", params, this, chatHandler, CheckChatResp.class);
    }

    public static String getCompanyId(JobListActivity a) {
        return a.companyId;
    }

    public static String getNickName(JobListActivity a) {
        return a.nickName;
    }

    public static ArrayList<JobListItem> getJobInfoList(JobListActivity a) {
        return a.jobInfoList;
    }
}
