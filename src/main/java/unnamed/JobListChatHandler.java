/*
 * Handles the chat-check reply for the job list screen. Code 1 opens chat with the greeting, code
 * 2 opens it with the error text, and any other code toasts the error. The company id, nickname
 * and job list come from the list activity, and the jobs go under "extra_job_info_list".
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.huanxin.ui.ChatActivity;
import dy.job.JobListActivity;
import dy.util.MentionUtil;

public class JobListChatHandler extends Handler {
    final JobListActivity activity;

    public JobListChatHandler(JobListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CheckChatResp checkChatResp = (CheckChatResp) msg.obj;
        if (checkChatResp.success == 1) {
            Intent intent = new Intent(activity, ChatActivity.class);
            // Uses the "dz" prefix, like the to_user_id sent in the check request.
            intent.putExtra("userId", "dz" + activity.getCompanyId(activity));
            intent.putExtra("nickName", activity.getNickName(activity));
            intent.putExtra("extra_say_hello", checkChatResp.list.hello_msg);
            intent.putExtra("extra_job_info_list", activity.getJobInfoList(activity));
            activity.startActivity(intent);
        } else if (checkChatResp.success == 2) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", "dz" + activity.getCompanyId(activity));
            intent.putExtra("nickName", activity.getNickName(activity));
            intent.putExtra("extra_job_info_list", activity.getJobInfoList(activity));
            intent.putExtra("error", checkChatResp.error);
            activity.startActivity(intent);
        } else {
            MentionUtil.showToast(activity, checkChatResp.error);
        }
    }
}
