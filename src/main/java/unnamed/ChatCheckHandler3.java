/*
 * Handles a CheckChatResp reply for the person shown in ILikePersonActivity. Code 1 opens
 * ChatActivity with the person's id, nickname and the reply's greeting. Code 2 opens ChatActivity
 * with the reply's error text instead. Both of these branches then close the activity's page, and
 * any other code only shows the error as a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.ILikePersonActivity;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

public class ChatCheckHandler3
        extends Handler {
    final ILikePersonActivity activity;

    public ChatCheckHandler3(ILikePersonActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        // message.obj must be a CheckChatResp; any other object makes this cast throw.
        CheckChatResp checkChatResp = (CheckChatResp) message.obj;
        if (checkChatResp.success == 1) {
            Intent intent = new Intent(this.activity, ChatActivity.class);
            // The "dy" prefix matches the one PositionListHandler puts before this user id for
            // to_user_id.
            intent.putExtra("userId", "dy" + ILikePersonActivity.getUserId(this.activity));
            intent.putExtra("nickName", ILikePersonActivity.getNickName(this.activity));
            intent.putExtra("extra_say_hello", checkChatResp.list.hello_msg);
            // The error extra is set to an empty string here, while the code-2 branch fills it
            // from the reply and sets no greeting.
            intent.putExtra("error", "");
            this.activity.startActivity(intent);
            ILikePersonActivity.closePage(this.activity);
        } else if (checkChatResp.success == 2) {
            Intent errorIntent = new Intent(this.activity, ChatActivity.class);
            errorIntent.putExtra("userId", "dy" +ILikePersonActivity.getUserId(this.activity));
            errorIntent.putExtra("nickName", ILikePersonActivity.getNickName(this.activity));
            errorIntent.putExtra("error", checkChatResp.error);
            this.activity.startActivity(errorIntent);
            ILikePersonActivity.closePage(this.activity);
        } else {
            MentionUtil.showToast(this.activity, checkChatResp.error);
        }

    }
}
