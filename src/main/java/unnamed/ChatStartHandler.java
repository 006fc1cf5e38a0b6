/*
 * Receives the chat-check reply and acts on its success code. Code 1 opens the chat screen with a
 * greeting. Code 2 opens it with the server's error text instead of a greeting. Any other code
 * only shows that error as a toast. The target user id is the company id with a "dz" prefix, the
 * same form as the to_user_id sent in the check request.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.huanxin.ui.ChatActivity;
import dy.job.JobDetailActivityNewSecond;
import dy.util.MentionUtil;

public class ChatStartHandler extends Handler{
    final JobDetailActivityNewSecond activity;

    public ChatStartHandler(JobDetailActivityNewSecond activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CheckChatResp checkChatResp = (CheckChatResp) msg.obj;
        if (checkChatResp.success == 1) {
            Intent intent = new Intent(activity, ChatActivity.class);
            // Both opening branches pass the same user id, nickname and job info; only the
            // greeting or error extra differs.
            intent.putExtra("userId", "dz" + activity.getJobDetail(activity).list.company_id);
            intent.putExtra("nickName", activity.getJobDetail(activity).list.true_name);
            intent.putExtra("extra_say_hello", checkChatResp.list.hello_msg);
            intent.putExtra("exitra_job_info", activity.getJobDetailResp(activity).list);
            activity.startActivity(intent);
        } else if (checkChatResp.success == 2) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", "dz" + activity.getJobDetail(activity).list.company_id);
            intent.putExtra("nickName", activity.getJobDetail(activity).list.true_name);
            intent.putExtra("exitra_job_info", activity.getJobDetailResp(activity).list);
            intent.putExtra("error", checkChatResp.error);
            activity.startActivity(intent);
        } else {
            MentionUtil.showToast(activity, checkChatResp.error);
        }
    }
}
