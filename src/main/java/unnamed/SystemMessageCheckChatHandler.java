/*
 * Turns the reply of a chat check into navigation. On success 1 or 2 it opens ChatActivity for the
 * user whose id and name the activity stored in mtoUserid and mtoUserName before the request was
 * sent. On any other code it shows the server's error text as a toast. The activity's lookChat
 * flag picks the id prefix, "dy" when set and "dz" when not, which matches the prefix the item
 * click listener put on to_user_id for the same request.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.DzSystemMessageActivity;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

public class SystemMessageCheckChatHandler extends Handler {
    final DzSystemMessageActivity activity;

    public SystemMessageCheckChatHandler(DzSystemMessageActivity callerActivity) {
        this.activity = callerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent;
        CheckChatResp userInfoResp = (CheckChatResp) msg.obj;
        if (userInfoResp.success == 1) {
            // Code 1 always passes the hello_msg greeting and an empty error, so ChatActivity
            // opens with no error to show.
            if (this.activity.lookChat) {
                intent = new Intent(this.activity, ChatActivity.class);
                intent.putExtra("userId", "dy" + this.activity.mtoUserid);
                intent.putExtra("nickName", this.activity.mtoUserName);
                intent.putExtra("extra_say_hello", userInfoResp.list.hello_msg);
                intent.putExtra("error", "");
                this.activity.startActivity(intent);
            } else {
                intent = new Intent(this.activity, ChatActivity.class);
                intent.putExtra("userId", "dz" + this.activity.mtoUserid);
                intent.putExtra("nickName", this.activity.mtoUserName);
                intent.putExtra("extra_say_hello", userInfoResp.list.hello_msg);
                intent.putExtra("error", "");
                this.activity.startActivity(intent);
            }
        } else if (userInfoResp.success == 2) {
            // For code 2 with lookChat set, the server's error text is passed instead of a
            // greeting, and the early return skips the branch below.
            if (this.activity.lookChat) {
                intent = new Intent(this.activity, ChatActivity.class);
                intent.putExtra("userId", "dy" + this.activity.mtoUserid);
                intent.putExtra("nickName", this.activity.mtoUserName);
                intent.putExtra("error", userInfoResp.error);
                this.activity.startActivity(intent);
                return;
            }
            // With lookChat off, code 2 is handled exactly like code 1: the greeting is included
            // and the error is empty.
            intent = new Intent(this.activity, ChatActivity.class);
            intent.putExtra("userId", "dz" + this.activity.mtoUserid);
            intent.putExtra("nickName", this.activity.mtoUserName);
            intent.putExtra("extra_say_hello", userInfoResp.list.hello_msg);
            intent.putExtra("error", "");
            this.activity.startActivity(intent);
        } else {
            MentionUtil.showToast(this.activity, userInfoResp.error);
        }
    }
}
