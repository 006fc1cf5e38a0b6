/*
 * Handles the chat-check reply on the person detail screen. Success codes 1 and 2 both open
 * ChatActivity for the viewed person with the same user id, nickname and job id, then finish the
 * detail screen. Code 1 also passes the server greeting and an empty error, while code 2 passes
 * the server's error text instead. Any other code only shows that error as a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.DzPersonInfoActivity;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

public class CheckChatHandler3 extends Handler {
    final DzPersonInfoActivity activity;

    public CheckChatHandler3(DzPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        CheckChatResp resp = (CheckChatResp) msg.obj;
        if (resp.success == 1) {
            Intent intent = new Intent(activity, ChatActivity.class);
            // The chat peer id is the person's user id prefixed with "dy", the same value sent as
            // to_user_id in the chat-check request.
            intent.putExtra("userId", "dy" + DzPersonInfoActivity.getPersonUserId(activity));
            intent.putExtra("nickName", DzPersonInfoActivity.getPersonName(activity));
            intent.putExtra("job_id", DzPersonInfoActivity.getJobId(activity));
            intent.putExtra("extra_say_hello", resp.list.hello_msg);
            intent.putExtra("error", "");
            activity.startActivity(intent);
            activity.finish();
        } else if (resp.success == 2) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", "dy" + DzPersonInfoActivity.getPersonUserId(activity));
            intent.putExtra("nickName", DzPersonInfoActivity.getPersonName(activity));
            intent.putExtra("job_id", DzPersonInfoActivity.getJobId(activity));
            intent.putExtra("error", resp.error);
            activity.startActivity(intent);
            activity.finish();
        } else {
            MentionUtil.showToast(activity, resp.error);
        }

    }
}
