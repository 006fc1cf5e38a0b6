/*
 * Loads and shows a job reached from another job's near list, with collect, chat, evaluate, share,
 * route, interview-status and special-channel actions wired to separate listener classes. init
 * reads jobId, merchant_id and isSpecial from the intent, puts the ids into the inherited map and
 * posts getJobDetail with a JobDetailSecondHandler. The static accessors give those listener and
 * handler classes access to the private chat, collect and share state. The activity is also the
 * share callback, and it toasts the outcome on the UI thread.
 */
package dy.job;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import dy.bean.JobDetailResp;
import dy.bean.JobListItem;
import dy.bean.ShareList;
import dy.controller.CommonController;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ChatJobInfoClickListener;
import unnamed.ChatStartHandler;
import unnamed.CheckChatHandler5;
import unnamed.CollectClickListener;
import unnamed.CollectToggleHandler;
import unnamed.EvaluateClickListener;
import unnamed.EvaluateListClickListener2;
import unnamed.FinishClickListener6;
import unnamed.GuideRoadClickListener2;
import unnamed.InterviewStatusClickListener2;
import unnamed.JobDetailSecondHandler;
import unnamed.NearJobAdapter2;
import unnamed.QQShareClickListener;
import unnamed.QZoneShareClickListener;
import unnamed.ShareClickListener;
import unnamed.SpecialChannelClickListener;
import unnamed.WechatMomentsShareListener4;
import unnamed.WechatShareListener4;

/**
 * The detail of a job opened from the jobs near another ("jobId", "merchant_id"): collect, chat,
 * evaluate, share, route; its own near jobs open in the first detail screen.
 */
public class JobDetailActivityNewSecond extends BaseActivity implements PlatformActionListener {

    public String jobId;
    public String merchant_id;
    public String collectId;
    /**
     * Comes from the isSpecial extra and defaults to false; it decides whether the special channel
     * link is visible.
     */
    public boolean isSpecial;
    public JobDetailResp jobDetailResp;
    public View llJobMain;
    public View bottomBar;
    public View myOtherJobNull;
    /**
     * Null until the first share toggle; a new dialog replaces it each time the targets are
     * opened.
     */
    public Dialog shareDialog;
    public CollectToggleHandler collectResultHandler = new CollectToggleHandler(this);
    public CheckChatHandler5 getJobChatDataHandler = new CheckChatHandler5(this);
    /**
     * Reached from outside only through getCheckChatHandler.
     */
    private final ChatStartHandler checkChatHandler = new ChatStartHandler(this);
    /**
     * Stays null until setJobDetailResp stores a value.
     */
    private JobDetailResp chatJobDetailResp;
    /**
     * Set through setChatChecked and cleared on every onResume.
     */
    private boolean chatChecked;
    private ImageView collectImage;
    private TextView collectText;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_job_detail_second);
    }

    @Override
    public void init() {
        jobId = getIntent().getStringExtra("jobId");
        merchant_id = getIntent().getStringExtra("merchant_id");
        isSpecial = getIntent().getBooleanExtra("isSpecial", false);
        llJobMain = findViewById(R.id.ll_job_main);
        bottomBar = findViewById(R.id.ll_bottom_bar);
        myOtherJobNull = findViewById(R.id.rl_job_null);
        collectImage = (ImageView) findViewById(R.id.iv_collect);
        collectText = (TextView) findViewById(R.id.tv_collect);
        findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener6(this));
        findViewById(R.id.iv_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.ll_collect).setOnClickListener(new CollectClickListener(this));
        findViewById(R.id.tv_chat).setOnClickListener(new ChatJobInfoClickListener(this));
        findViewById(R.id.tv_evaluate).setOnClickListener(new EvaluateClickListener(this));
        findViewById(R.id.tv_evaluate_list).setOnClickListener(new EvaluateListClickListener2(this));
        findViewById(R.id.ll_address).setOnClickListener(new GuideRoadClickListener2(this));
        findViewById(R.id.tv_interview_status).setOnClickListener(new InterviewStatusClickListener2(this));
        findViewById(R.id.tv_special).setOnClickListener(new SpecialChannelClickListener(this));
        map.put("job_id", jobId);
        map.put("merchant_id", merchant_id);
        // The reply goes to JobDetailSecondHandler. initJobData reads jobDetailResp, so that field
        // must hold the reply before initJobData is called.
        CommonController.getInstance().post("http://api.jobapp.example/UserV3/getJobDetail", map, this, new JobDetailSecondHandler(this), JobDetailResp.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a chat, the next chat click checks again.
        chatChecked = false;
    }

    /** Shows the loaded job (JobDetailSecondHandler calls it on success). */
    public void initJobData() {
        // Precondition: jobDetailResp and its list are non-null.
        JobDetailResp.ListBean job = jobDetailResp.list;
        ((TextView) findViewById(R.id.tv_job_title)).setText(job.job_title);
        ((TextView) findViewById(R.id.tv_salary)).setText(job.base_treatment);
        ((TextView) findViewById(R.id.tv_company)).setText(job.company_title);
        ((TextView) findViewById(R.id.tv_address)).setText(job.address);
        // The interview status link shows only when interview_id is non-empty.
        findViewById(R.id.tv_interview_status).setVisibility(TextUtils.isEmpty(job.interview_id) ? View.GONE : View.VISIBLE);
        // The special channel link follows the isSpecial extra, not the reply.
        findViewById(R.id.tv_special).setVisibility(isSpecial ? View.VISIBLE : View.GONE);
        collectId = job.collect_id;
        // An is_collect above zero shows as collected.
        collectText.setText(job.is_collect > 0 ? "已收藏" : "收藏此职位");
        ArrayList<JobListItem> near = new ArrayList<JobListItem>();
        // A one-item list: the first near job, or null when NearJobList is null or empty.
        near.add(jobDetailResp.NearJobList == null || jobDetailResp.NearJobList.isEmpty() ? null : jobDetailResp.NearJobList.get(0));
        ((ListView) findViewById(R.id.lv_near_job)).setAdapter(new NearJobAdapter2(this, this, R.layout.item_near_job_second, near));
    }

    /** Shows the share targets for the job, or hides them when shown. */
    public void toggleShare(ShareList shareList) {
        // A call while the dialog is showing closes it instead of stacking another dialog.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            return;
        }
        // A fresh dialog each time, so the four share listeners carry this call's shareList.
        shareDialog = new Dialog(this);
        shareDialog.setContentView(R.layout.dialog_share);
        shareDialog.findViewById(R.id.share_wechat).setOnClickListener(new WechatShareListener4(this, shareList));
        shareDialog.findViewById(R.id.share_wechat_moments).setOnClickListener(new WechatMomentsShareListener4(this, shareList));
        shareDialog.findViewById(R.id.share_qq).setOnClickListener(new QQShareClickListener(this, shareList));
        shareDialog.findViewById(R.id.share_qzone).setOnClickListener(new QZoneShareClickListener(this, shareList));
        shareDialog.show();
    }

    /**
     * Starts cls with no extras.
     */
    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * These static accessors let the separate listener and handler classes read and change private
     * fields; each setter returns the value it stored.
     */
    public static JobDetailResp getJobDetail(JobDetailActivityNewSecond a) {
        return a.jobDetailResp;
    }

    /** The job info for the chat. */
    public static JobDetailResp getJobDetailResp(JobDetailActivityNewSecond a) {
        return a.chatJobDetailResp;
    }

    public static JobDetailResp setJobDetailResp(JobDetailActivityNewSecond a, JobDetailResp resp) {
        a.chatJobDetailResp = resp;
        return resp;
    }

    public static String getJobId(JobDetailActivityNewSecond a) {
        return a.jobId;
    }

    public static ChatStartHandler getCheckChatHandler(JobDetailActivityNewSecond a) {
        return a.checkChatHandler;
    }

    /**
     * True after setChatChecked(a, true) until the next onResume clears it.
     */
    public static boolean isChatChecked(JobDetailActivityNewSecond a) {
        return a.chatChecked;
    }

    public static boolean setChatChecked(JobDetailActivityNewSecond a, boolean checked) {
        a.chatChecked = checked;
        return checked;
    }

    public static ImageView getCollectImage(JobDetailActivityNewSecond a) {
        return a.collectImage;
    }

    public static TextView getCollectText(JobDetailActivityNewSecond a) {
        return a.collectText;
    }

    /**
     * Writes collectId and returns the stored value.
     */
    public static String setCollectData(JobDetailActivityNewSecond a, String data) {
        a.collectId = data;
        return data;
    }

    public static Dialog getShareDialog(JobDetailActivityNewSecond a) {
        return a.shareDialog;
    }

    /** Called by NearJobAdapter2 when there are no jobs near this one. */
    public static void handleEmptyItem(JobDetailActivityNewSecond a) {
        ((TextView) a.findViewById(R.id.tv_near_title)).setText("附近暂无其他职位");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // runOnUiThread runs the toast on the main thread whatever thread the share library calls
        // back on; if the call is already on the main thread, it runs at once.
        runOnUiThread(() -> MentionUtil.showToast(this, "分享成功"));
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        runOnUiThread(() -> MentionUtil.showToast(this, "分享失败"));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        runOnUiThread(() -> MentionUtil.showToast(this, "取消分享"));
    }
}
