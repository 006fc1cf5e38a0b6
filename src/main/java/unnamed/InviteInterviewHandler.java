/*
 * Passes an InviteInterviewResp with success 1 to InterviewResumeStoreActivity.showJobList and
 * toasts the error for any other code. InviteInterviewResp is the same reply type
 * InterviewStatusHandler requests for the job list.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.InviteInterviewResp;
import dy.dz.InterviewResumeStoreActivity;
import dy.util.MentionUtil;

public class InviteInterviewHandler
        extends Handler {
    final InterviewResumeStoreActivity activity;

    public InviteInterviewHandler(InterviewResumeStoreActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        InviteInterviewResp resp = (InviteInterviewResp) message.obj;
        if (resp.success == 1) {
            InterviewResumeStoreActivity.showJobList(this.activity, resp);
        } else {
            MentionUtil.showToast(this.activity, resp.error);
        }

    }
}
