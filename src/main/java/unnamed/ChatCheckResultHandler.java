/*
 * Receives the parsed chat-check reply and decides whether the chat screen opens. Code 1 opens the
 * chat with a greeting taken from the reply. Code 2 opens it and passes the reply's error text
 * along. Any other code only shows that error as a toast. The target user id and nickname are read
 * back from the activity, so they must be stored there before the request is sent.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.RemarkablePeopleActivity;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

public class ChatCheckResultHandler extends Handler {

    final RemarkablePeopleActivity activity;

    public ChatCheckResultHandler(RemarkablePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        CheckChatResp response = (CheckChatResp) msg.obj;
        // Code 1 reads the greeting from response.list, so list must be non-null for that code;
        // the error extra is then an empty string.
        if (response.success == 1) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", "dy" + RemarkablePeopleActivity.getTalkUserId(activity));
            intent.putExtra("nickName", RemarkablePeopleActivity.getTalkNickName(activity));
            intent.putExtra("extra_say_hello", response.list.hello_msg);
            intent.putExtra("error", "");
            activity.startActivity(intent);
            // The panel is closed in both branches that open the chat, and stays open when only a
            // toast is shown.
            RemarkablePeopleActivity.closePanel(activity);
        } else if (response.success == 2) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", "dy" + RemarkablePeopleActivity.getTalkUserId(activity));
            intent.putExtra("nickName", RemarkablePeopleActivity.getTalkNickName(activity));
            intent.putExtra("error", response.error);
            activity.startActivity(intent);
            RemarkablePeopleActivity.closePanel(activity);
        } else {
            MentionUtil.showToast(activity, response.error);
        }
    }
}
