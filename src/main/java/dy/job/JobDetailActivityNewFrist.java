/*
 * Loads one job's detail from getJobDetail using the jobId and merchant_id extras, then fills the
 * screen and lets the user call, collect, chat or apply. init puts both ids into the inherited map
 * and posts the request. detailHandler stores the reply in jobDetailResp and either shows the job
 * or swaps in the none view. Clicks other than back do nothing until that reply holds a list, and
 * collect, chat and apply first send a logged-out user to the code login screen. The chat and
 * apply requests reuse the same map, so they carry the ids set in init.
 */
package dy.job;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.BaseBean;
import dy.bean.JobDetailResp;
import dy.bean.JobListItem;
import dy.controller.CommonController;
import dy.dz.DzCheckCodeLoginActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.CheckChatHandler4;
import unnamed.CollectResultHandler;
import unnamed.EvaluateListClickListener;
import unnamed.GuideRoadClickListener;
import unnamed.InterviewStatusClickListener;
import unnamed.JobDetailLoadHandler;
import unnamed.NearJobAdapter;

/**
 * A job's detail ("jobId", "merchant_id"): collect it, call, chat with the company, apply; its
 * address opens the route, and the jobs near it open in the second detail screen.
 */
public class JobDetailActivityNewFrist extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the launching intent; it is sent as job_id in the detail request and as link_id
     * when collecting.
     */
    public String jobId;
    /**
     * Null until detailHandler runs; while it or its list is null, onClick handles only back.
     */
    public JobDetailResp jobDetailResp;
    public JobDetailResp chatJobDetailResp;
    public CheckChatHandler4 checkChatHandler = new CheckChatHandler4(this);
    public ImageView collectIV;
    public TextView collectTV;
    /**
     * Id of the existing collection record, copied from the detail reply and sent as id when the
     * collection is removed.
     */
    public String collectId;
    /**
     * Cleared just before each chat request is posted.
     */
    public boolean fake;
    /**
     * Receives the replies of both addJobCollect and delCollect.
     */
    private final CollectResultHandler collectResultHandler = new CollectResultHandler(this);

    /**
     * A null reply means the request failed and only toasts. Success 1 with a list shows the job.
     * Any other reply hides the main layout, shows the none text and toasts the server's error.
     */
    private final Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            jobDetailResp = (JobDetailResp) msg.obj;
            if (jobDetailResp == null) {
                MentionUtil.showToast(JobDetailActivityNewFrist.this, "网络异常，请稍后重试");
            } else if (jobDetailResp.success == 1 && jobDetailResp.list != null) {
                showJob();
            } else {
                findViewById(R.id.ll_job_main).setVisibility(View.GONE);
                findViewById(R.id.tv_job_none).setVisibility(View.VISIBLE);
                MentionUtil.showToast(JobDetailActivityNewFrist.this, jobDetailResp.error);
            }
        }
    };

    /**
     * On success only the apply button's label changes. A null reply toasts the network message,
     * and any other reply toasts its error.
     */
    private final Handler applyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean bean = (BaseBean) msg.obj;
            if (bean == null) {
                MentionUtil.showToast(JobDetailActivityNewFrist.this, "网络异常，请稍后重试");
            } else if (bean.success == 1) {
                ((TextView) findViewById(R.id.tv_apply)).setText("已投递");
                MentionUtil.showToast(JobDetailActivityNewFrist.this, "投递成功");
            } else {
                MentionUtil.showToast(JobDetailActivityNewFrist.this, bean.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_job_detail_first);
    }

    @Override
    public void init() {
        jobId = getIntent().getStringExtra("jobId");
        collectIV = (ImageView) findViewById(R.id.iv_collect);
        collectTV = (TextView) findViewById(R.id.tv_collect);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_collect).setOnClickListener(this);
        findViewById(R.id.tv_call).setOnClickListener(this);
        findViewById(R.id.tv_chat).setOnClickListener(this);
        findViewById(R.id.tv_apply).setOnClickListener(this);
        findViewById(R.id.ll_address).setOnClickListener(new GuideRoadClickListener(this));
        findViewById(R.id.tv_evaluate_list).setOnClickListener(new EvaluateListClickListener(this));
        findViewById(R.id.tv_interview_status).setOnClickListener(new InterviewStatusClickListener(this));
        // map is the inherited parameter map; the ids put here are also what getJobInfoForIM and
        // applyJob send later.
        map.put("job_id", jobId);
        map.put("merchant_id", getIntent().getStringExtra("merchant_id"));
        // The reply arrives in detailHandler, which sets jobDetailResp.
        CommonController.getInstance().post("http://api.jobapp.example/UserV3/getJobDetail", map, this, detailHandler, JobDetailResp.class);
    }

    /**
     * Precondition: jobDetailResp and its list are non-null, which detailHandler checks before
     * calling.
     */
    private void showJob() {
        JobDetailResp.ListBean job = jobDetailResp.list;
        ((TextView) findViewById(R.id.tv_job_title)).setText(job.job_title);
        ((TextView) findViewById(R.id.tv_salary)).setText(job.base_treatment);
        ((TextView) findViewById(R.id.tv_company)).setText(job.company_title);
        ((TextView) findViewById(R.id.tv_address)).setText(job.address);
        ((TextView) findViewById(R.id.tv_content)).setText(job.content);
        // The interview status link shows only when the job has a non-empty interview_id.
        findViewById(R.id.tv_interview_status).setVisibility(TextUtils.isEmpty(job.interview_id) ? View.GONE : View.VISIBLE);
        collectId = job.collect_id;
        // Any is_collect above zero counts as collected; zero or below shows the collect prompt.
        collectTV.setText(job.is_collect > 0 ? "已收藏" : "收藏此职位");
        ArrayList<JobListItem> near = new ArrayList<JobListItem>();
        // The adapter gets exactly one entry: the first near job, or null when NearJobList is null
        // or empty. For example, a reply with five near jobs still yields a one-item list.
        near.add(jobDetailResp.NearJobList == null || jobDetailResp.NearJobList.isEmpty() ? null : jobDetailResp.NearJobList.get(0));
        ((ListView) findViewById(R.id.lv_near_job)).setAdapter(new NearJobAdapter(this, this, R.layout.item_near_job, near));
    }

    /** Called by NearJobAdapter when there are no jobs near this one. */
    public void onJobLoadingDone() {
        ((TextView) findViewById(R.id.tv_near_title)).setText("附近暂无其他职位");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back works even before the detail has loaded.
        if (id == R.id.iv_back) {
            finish();
            return;
        }
        // Each branch below reads jobDetailResp.list, so nothing else acts until the detail has
        // loaded.
        if (jobDetailResp == null || jobDetailResp.list == null) {
            return;
        }
        // Calling needs no login; an empty or null tel only toasts.
        if (id == R.id.tv_call) {
            if (TextUtils.isEmpty(jobDetailResp.list.tel)) {
                MentionUtil.showToast(this, "该职位暂无联系电话");
            } else {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + jobDetailResp.list.tel)));
            }
        } else if (!SharedPreferenceUtil.isLogin(this)) {
            startActivity(new Intent(this, DzCheckCodeLoginActivity.class));
        } else if (id == R.id.ll_collect) {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("link_id", jobId);
            params.put("merchant_id", getIntent().getStringExtra("merchant_id"));
            // The branch is chosen from is_collect in the loaded detail, not from collectTV's
            // text. A collected job also sends the record id to delCollect; otherwise
            // addJobCollect gets only link_id and merchant_id.
            if (jobDetailResp.list.is_collect > 0) {
                params.put("id", collectId);
                CommonController.getInstance().post("http://api.jobapp.example/User/delCollect", params, this, collectResultHandler, BaseBean.class);
            } else {
                CommonController.getInstance().post("http://api.jobapp.example/User/addJobCollect", params, this, collectResultHandler, BaseBean.class);
            }
        } else if (id == R.id.tv_chat) {
            fake = false;
            // Posts the ids from init; the reply goes to a new JobDetailLoadHandler each time.
            CommonController.getInstance().post("http://api.jobapp.example/UserV3/getJobInfoForIM", map, this, new JobDetailLoadHandler(this), JobDetailResp.class);
        } else if (id == R.id.tv_apply) {
            // Uses the same map init filled, so job_id and merchant_id match the job shown.
            CommonController.getInstance().post("http://api.jobapp.example/UserV3/applyJob", map, this, applyHandler, BaseBean.class);
        }
    }
}
