/*
 * Shows one candidate's interview arrangement and the company's published jobs, and lets the
 * company keep the resume or invite the candidate for a chosen job. onCreate fills two parameter
 * maps and posts two requests: the interview result, answered to InterviewResultHandler, and the
 * job list, answered to InviteInterviewHandler. Those handler classes reach the text views,
 * button, maps and handlers through the static accessors. showJobList fills the job list from an
 * answer. Picking a job relabels the button, and the button asks in a dialog before posting. Each
 * later request copies interviewResultParams and adds the company id from jobListParams.
 */
package dy.dz;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import dy.adapter.PositionCategoryAdapter;
import dy.bean.BaseBean;
import dy.bean.InterviewResultResp;
import dy.bean.InviteInterviewListItem;
import dy.bean.InviteInterviewResp;
import dy.bean.InviteResumeStoreResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

import unnamed.DialogCancelListener2;
import unnamed.FinishStoreListener;
import unnamed.InterviewResultHandler;
import unnamed.InterviewStatusHandler;
import unnamed.InviteInterviewHandler;
import unnamed.InviteResultHandler2;

/**
 * A candidate's interview (extras "user_id", "apply_id", "position", "link_type"): its arrangement,
 * keeping the resume in the interview store, and inviting them to interview for one of the jobs.
 */
public class InterviewResumeStoreActivity extends BaseActivity {

    private TextView interviewTimeText, addressText, firstSalaryText, routeText, phoneNumberText, contactText;
    private Button inviteButton;
    private ListView jobListView;
    /**
     * Null until a row of the job list is tapped; confirmInvite stops with a toast while it is
     * null.
     */
    private InviteInterviewListItem selectedJob;
    /**
     * Holds user_id and apply_id, the base that the store and invite requests copy.
     */
    private final LinkedHashMap<String, String> interviewResultParams = new LinkedHashMap<String, String>();
    /**
     * Holds company_id, read from the preference that LoginNewActivity.saveLogin writes under
     * companyid.
     */
    private final LinkedHashMap<String, String> jobListParams = new LinkedHashMap<String, String>();
    /**
     * Each handler is built once per activity and bound to it; the interview result and job list
     * handlers are also reachable through static getters.
     */
    private final Handler interviewResultHandler = new InterviewResultHandler(this);
    private final Handler jobListHandler = new InviteInterviewHandler(this);
    /**
     * Receives the answer to the store request, parsed as BaseBean; inviteHandler receives the
     * invite answer, parsed as InviteResumeStoreResp.
     */
    private final Handler statusHandler = new InterviewStatusHandler(this);
    private final Handler inviteHandler = new InviteResultHandler2(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_interview_resume_store);
    }

    @Override
    public void init() {
        findViewById(R.id.back_imageView).setOnClickListener(new FinishStoreListener(this));
        interviewTimeText = (TextView) findViewById(R.id.tv_interview_time);
        addressText = (TextView) findViewById(R.id.tv_address);
        firstSalaryText = (TextView) findViewById(R.id.tv_first_salary);
        routeText = (TextView) findViewById(R.id.tv_route);
        phoneNumberText = (TextView) findViewById(R.id.tv_phone_number);
        contactText = (TextView) findViewById(R.id.tv_contact);
        jobListView = (ListView) findViewById(R.id.lv_jobs);
        inviteButton = (Button) findViewById(R.id.btn_invite);
        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmInvite();
            }
        });
        findViewById(R.id.tv_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the map so adding company_id leaves interviewResultParams unchanged for
                // the other requests.
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>(interviewResultParams);
                params.put("company_id", jobListParams.get("company_id"));
                CommonController.getInstance().post("http://api.recruit.example/company/storeInterviewResume", params,
                        InterviewResumeStoreActivity.this, statusHandler, BaseBean.class);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // String concatenation turns a missing extra into the text null rather than a null value,
        // so both entries are always strings.
        interviewResultParams.put("user_id", "" + getIntent().getStringExtra("user_id"));
        interviewResultParams.put("apply_id", "" + getIntent().getStringExtra("apply_id"));
        // Filled before the requests below because the store and invite requests read company_id
        // from this map.
        jobListParams.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        // The interview details and the job list are independent requests, each answered by its
        // own handler.
        CommonController.getInstance().post("http://api.recruit.example/company/getJobInterviewResult", interviewResultParams, this, interviewResultHandler, InterviewResultResp.class);
        CommonController.getInstance().post("http://api.recruit.example/company/getPublishJobListForInterview", jobListParams, this, jobListHandler, InviteInterviewResp.class);
    }

    /** Asks before sending the invitation for the job picked. */
    private void confirmInvite() {
        // Without a tapped job there is no job_id to send, so the user is asked to pick one first.
        if (selectedJob == null) {
            MentionUtil.showToast(this, "请选择面试职位");
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_common);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText("邀约面试：" + selectedJob.title);
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new DialogCancelListener2(this, dialog));
        dialog.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Disabled before posting so further taps cannot send the same invitation again
                // while the first request is out.
                inviteButton.setEnabled(false);
                // Built from a copy, as in the store request, then given company_id and the job_id
                // of the job named on the button.
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>(interviewResultParams);
                params.put("company_id", jobListParams.get("company_id"));
                params.put("job_id", selectedJob.job_id);
                CommonController.getInstance().post("http://api.recruit.example/company/inviteInterview", params,
                        InterviewResumeStoreActivity.this, inviteHandler, InviteResumeStoreResp.class);
            }
        });
        dialog.show();
    }

    /**
     * Called with a job list answer; each call installs a new adapter over resp.list. Tapping a
     * row records it as selectedJob and shows its title on the invite button.
     */
    public static void showJobList(final InterviewResumeStoreActivity a, InviteInterviewResp resp) {
        a.jobListView.setAdapter(new PositionCategoryAdapter(a, resp.list, new PositionCategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(InviteInterviewListItem item) {
                a.selectedJob = item;
                a.inviteButton.setText("邀约面试：" + item.title);
            }
        }));
    }

    public static TextView getInterviewTimeText(InterviewResumeStoreActivity a) {
        return a.interviewTimeText;
    }

    public static TextView getAddressText(InterviewResumeStoreActivity a) {
        return a.addressText;
    }

    public static TextView getFirstSalaryText(InterviewResumeStoreActivity a) {
        return a.firstSalaryText;
    }

    public static TextView getRouteText(InterviewResumeStoreActivity a) {
        return a.routeText;
    }

    public static TextView getPhoneNumberText(InterviewResumeStoreActivity a) {
        return a.phoneNumberText;
    }

    public static TextView getContactText(InterviewResumeStoreActivity a) {
        return a.contactText;
    }

    public static Button getInviteButton(InterviewResumeStoreActivity a) {
        return a.inviteButton;
    }

    /** The row of the list that opened this screen. */
    public static String getPosition(InterviewResumeStoreActivity a) {
        // Null when the extra is absent.
        return a.getIntent().getStringExtra("position");
    }

    /**
     * Returns the live map, not a copy, so a caller's changes affect every later request from this
     * screen.
     */
    public static LinkedHashMap<String, String> getInterviewResultParams(InterviewResumeStoreActivity a) {
        return a.interviewResultParams;
    }

    public static Handler getInterviewResultHandler(InterviewResumeStoreActivity a) {
        return a.interviewResultHandler;
    }

    public static LinkedHashMap<String, String> getJobListParams(InterviewResumeStoreActivity a) {
        return a.jobListParams;
    }

    public static Handler getJobListHandler(InterviewResumeStoreActivity a) {
        return a.jobListHandler;
    }
}
