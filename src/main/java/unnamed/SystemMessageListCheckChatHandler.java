/*
 * Reply handler for the chat check sent from DzSystemMessageListActivity. Code 1 or 2 opens
 * ChatActivity for the user stored in mtoUserid and mtoUserName, always with the "dy" prefix. Any
 * other code shows the server's error text as a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.DzSystemMessageListActivity;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

public class SystemMessageListCheckChatHandler extends Handler {
    final DzSystemMessageListActivity activity;

    public SystemMessageListCheckChatHandler(DzSystemMessageListActivity callerActivity) {
        this.activity = callerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        CheckChatResp userInfoResp = (CheckChatResp) msg.obj;
        if (userInfoResp.success == 1) {
            // Code 1 passes the hello_msg greeting and an empty error.
            Intent intent = new Intent(this.activity, ChatActivity.class);
            intent.putExtra("userId", "dy" + this.activity.mtoUserid);
            intent.putExtra("nickName", this.activity.mtoUserName);
            intent.putExtra("extra_say_hello", userInfoResp.list.hello_msg);
            intent.putExtra("error", "");
            this.activity.startActivity(intent);
        } else if (userInfoResp.success == 2) {
            // Code 2 passes the server's error text and no greeting extra.
            Intent intent = new Intent(this.activity, ChatActivity.class);
            intent.putExtra("userId", "dy" + this.activity.mtoUserid);
            intent.putExtra("nickName", this.activity.mtoUserName);
            intent.putExtra("error", userInfoResp.error);
            this.activity.startActivity(intent);
        } else {
            MentionUtil.showToast(this.activity, userInfoResp.error);
        }
    }
}
