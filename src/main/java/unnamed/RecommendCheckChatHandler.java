/*
 * Handles the chat-check reply on the recommend screen. Success codes 1 and 2 both open
 * ChatActivity for the current person, using the "dy"-prefixed user id and true_name as the
 * nickname. Both then close the person detail view instead of finishing the activity. Code 1 adds
 * the server greeting and an empty error, and code 2 adds the server's error. Other codes show the
 * error as a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.DzRecommendActivity;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

public class RecommendCheckChatHandler extends Handler {
    final DzRecommendActivity activity;

    public RecommendCheckChatHandler(DzRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        CheckChatResp resp = (CheckChatResp) msg.obj;
        if (resp.success == 1) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", "dy" + DzRecommendActivity.getPersonInfo(activity).user_id);
            intent.putExtra("nickName", DzRecommendActivity.getPersonInfo(activity).true_name);
            intent.putExtra("extra_say_hello", resp.list.hello_msg);
            intent.putExtra("error", "");
            activity.startActivity(intent);
            DzRecommendActivity.closePersonDetail(activity);
        } else if (resp.success == 2) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", "dy" + DzRecommendActivity.getPersonInfo(activity).user_id);
            intent.putExtra("nickName", DzRecommendActivity.getPersonInfo(activity).true_name);
            intent.putExtra("error", resp.error);
            activity.startActivity(intent);
            DzRecommendActivity.closePersonDetail(activity);
        } else {
            MentionUtil.showToast(activity, resp.error);
        }

    }
}
