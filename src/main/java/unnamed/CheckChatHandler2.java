/*
 * Handles the reply to a chat check and either opens the chat screen for the selected user or
 * shows the error. The user id and display name come from state that the message list activity
 * stored when an entry was clicked.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.DzMessageListActivity;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

public class CheckChatHandler2 extends Handler {
        final DzMessageListActivity activity;

        public CheckChatHandler2(DzMessageListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg)
        {
            CheckChatResp checkChatResp = (CheckChatResp)msg.obj;
            // success 1 opens chat with the greeting from the response list. success 2 still opens
            // chat but passes the server error along to the chat screen. Any other value only
            // shows a toast with the error.
            if (checkChatResp.success == 1)
            {
                Intent intent = new Intent(activity, ChatActivity.class);
                // The id gets a "dy" prefix, so a stored user id of 42 becomes "dy42".
                intent.putExtra("userId", "dy"+DzMessageListActivity.getUserId(activity));
                intent.putExtra("nickName",  DzMessageListActivity.getTrueName(activity));
                intent.putExtra("extra_say_hello",checkChatResp.list.hello_msg);
                intent.putExtra("error","");
                activity.startActivity(intent);
            }
            else if (checkChatResp.success == 2)
            {
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("userId", "dy"+DzMessageListActivity.getUserId(activity));
                intent.putExtra("nickName", DzMessageListActivity.getTrueName(activity));
                intent.putExtra("error",checkChatResp.error);

                activity.startActivity(intent);
            }
            else {
                MentionUtil.showToast(activity, checkChatResp.error);
            }
        }
}
