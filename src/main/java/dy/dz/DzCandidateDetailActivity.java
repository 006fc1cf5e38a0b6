/*
 * Loads a candidate's resume detail in onCreate by posting resume_id and apply_id from the intent,
 * and shows the name from the reply. For the reward action it keeps one parameter map and one
 * reply handler. Whatever fills the interview, user and type keys gets that same map from every
 * map getter, so every key ends up in the single map that is posted. The reward reply is shown as
 * a toast.
 */
package dy.dz;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import dy.bean.BaseBean;
import dy.bean.applyResume.ResumeDetailResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.MentionUtil;

import java.util.LinkedHashMap;

import unnamed.SetJobRewardsClickListener;

/** A hired candidate's resume (extras "resume_id", "apply_id"): grant the job's reward when the reply allows it (is_click "1"). */
public class DzCandidateDetailActivity extends BaseActivity {

    private ResumeDetailResp resp;
    private TextView nameText;
    private final LinkedHashMap<String, String> rewardsParams = new LinkedHashMap<String, String>();

    private final Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The reply is stored even when it is null or failed, so getResp can return an
            // unsuccessful reply; the name is shown only for code 1 with resume info present.
            resp = (ResumeDetailResp) msg.obj;
            if (resp != null && resp.code == 1 && resp.data.resumeInfo != null) {
                nameText.setText(resp.data.resumeInfo.full_name);
            }
        }
    };

    private final Handler rewardsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean bean = (BaseBean) msg.obj;
            if (bean != null) {
                // success 1 shows a fixed message, any other value shows the server's error text,
                // and a null reply shows nothing.
                MentionUtil.showToast(DzCandidateDetailActivity.this, bean.success == 1 ? "设置成功" : bean.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_candidate_detail);
    }

    @Override
    public void init() {
        nameText = (TextView) findViewById(R.id.tv_name);
        findViewById(R.id.tv_rewards).setOnClickListener(new SetJobRewardsClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // map comes from BaseActivity; prefixing with "" turns a missing extra into the text
        // "null" rather than null.
        map.put("resume_id", "" + getIntent().getStringExtra("resume_id"));
        map.put("apply_id", "" + getIntent().getStringExtra("apply_id"));
        // The reply is parsed as ResumeDetailResp and goes to detailHandler.
        CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/app/v1/resume/resumeDetail", map, this, detailHandler, ResumeDetailResp.class);
    }

    public ResumeDetailResp getResp() {
        return resp;
    }

    /** interview_id, user_id and type go into one map, the one posted. */
    public LinkedHashMap<String, String> getInterviewMap() {
        return rewardsParams;
    }

    public LinkedHashMap<String, String> getUserMap() {
        return rewardsParams;
    }

    public LinkedHashMap<String, String> getTypeMap() {
        return rewardsParams;
    }

    public LinkedHashMap<String, String> getRewardsParams() {
        return rewardsParams;
    }

    public Handler getRewardsHandler() {
        return rewardsHandler;
    }
}
