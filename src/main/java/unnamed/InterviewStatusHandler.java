/*
 * Handles a BaseBean reply for InterviewResumeStoreActivity. When success is 1, it refreshes the
 * screen with two posts: the interview result and the job list for interviews, each sent with the
 * activity's stored parameters to the activity's matching handler. Any other code only toasts the
 * error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.bean.InterviewResultResp;
import dy.bean.InviteInterviewResp;
import dy.controller.CommonController;
import dy.dz.InterviewResumeStoreActivity;
import dy.util.MentionUtil;

public class InterviewStatusHandler
        extends Handler {
    final InterviewResumeStoreActivity activity;

    public InterviewStatusHandler(InterviewResumeStoreActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        BaseBean resp = (BaseBean) message.obj;
        if (resp.success == 1) {
            // The parameter maps come from the activity, so they must be filled before this reply
            // is handled.
            CommonController.getInstance().post("http://api.recruit.example/company/getJobInterviewResult", InterviewResumeStoreActivity.getInterviewResultParams(this.activity), this.activity, InterviewResumeStoreActivity.getInterviewResultHandler(this.activity), InterviewResultResp.class);
            CommonController.getInstance().post("http://api.recruit.example/company/getPublishJobListForInterview", InterviewResumeStoreActivity.getJobListParams(this.activity), this.activity, InterviewResumeStoreActivity.getJobListHandler(this.activity), InviteInterviewResp.class);
        } else {
            MentionUtil.showToast(this.activity, resp.error);
        }

    }
}
