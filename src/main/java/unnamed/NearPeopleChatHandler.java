/*
 * Handler for the chat-check response on the nearby-people screen. When success is 1 it opens
 * ChatActivity with the current friend's id prefixed by "dy", the friend's true_name, the
 * response's greeting and an empty error. When success is 2 it opens the same screen with the
 * server error in place of the greeting. Any other value only shows the error as a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.NearPeopleListActivity;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

public class NearPeopleChatHandler extends Handler {
    final NearPeopleListActivity activity;

    public NearPeopleChatHandler(NearPeopleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        CheckChatResp respSuccess = (CheckChatResp) msg.obj;
        if (respSuccess.success == 1) {
            Intent intent = new Intent(activity, ChatActivity.class);
            // Reads the friend that NearPeopleItemClickListener stored with setCurrentFriend, so a
            // friend has to be selected before this response is handled.
            intent.putExtra("userId", "dy" + NearPeopleListActivity.getCurrentFriend(activity).user_id);
            intent.putExtra("nickName", NearPeopleListActivity.getCurrentFriend(activity).true_name);
            // Only this branch reads respSuccess.list; a success-2 response does not need it.
            intent.putExtra("extra_say_hello", respSuccess.list.hello_msg);
            intent.putExtra("error", "");
            activity.startActivity(intent);
        } else if (respSuccess.success == 2) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", "dy" + NearPeopleListActivity.getCurrentFriend(activity).user_id);
            intent.putExtra("nickName", NearPeopleListActivity.getCurrentFriend(activity).true_name);
            intent.putExtra("error", respSuccess.error);
            activity.startActivity(intent);
        } else {
            MentionUtil.showToast(activity, respSuccess.error);
        }
    }
}
