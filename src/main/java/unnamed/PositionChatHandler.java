/*
 * Handler for the chat-check response on the position details screen. When success is 1 or 2 it
 * opens ChatActivity with the activity's chat user id prefixed by "dy", the nickname and the job
 * id, then calls onChatStarted. Success 1 also passes the response's greeting with an empty error,
 * while success 2 passes the server error and no greeting. Any other value only shows the error as
 * a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.PositionDetailsActivity;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

public class PositionChatHandler extends Handler {

    final PositionDetailsActivity activity;

    public PositionChatHandler(PositionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        CheckChatResp respSuccess = (CheckChatResp) msg.obj;
        if (respSuccess.success == 1) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", "dy" + PositionDetailsActivity.getChatUserId(activity));
            intent.putExtra("nickName", PositionDetailsActivity.getChatNickName(activity));
            intent.putExtra("job_id", PositionDetailsActivity.getJobId(activity));
            // Only the success-1 branch reads respSuccess.list, so a success-2 response does not
            // need one.
            intent.putExtra("extra_say_hello", respSuccess.list.hello_msg);
            intent.putExtra("error", "");
            activity.startActivity(intent);
            // Called after startActivity in both opening branches, but not in the toast-only
            // branch.
            PositionDetailsActivity.onChatStarted(activity);
        } else if (respSuccess.success == 2) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", "dy" + PositionDetailsActivity.getChatUserId(activity));
            intent.putExtra("nickName", PositionDetailsActivity.getChatNickName(activity));
            intent.putExtra("job_id", PositionDetailsActivity.getJobId(activity));
            intent.putExtra("error", respSuccess.error);
            activity.startActivity(intent);
            PositionDetailsActivity.onChatStarted(activity);
        } else {
            MentionUtil.showToast(activity, respSuccess.error);
        }
    }

}
