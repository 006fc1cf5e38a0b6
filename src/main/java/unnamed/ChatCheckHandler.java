/*
 * Handles the reply to the chat check posted by ChatClickListener2. Success codes 1 and 2 both
 * open ChatActivity for the user shown in DzConnectActivity and then refresh the activity. Any
 * other code only shows the server's error as a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.DzConnectActivity;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

public class ChatCheckHandler extends Handler {

    final DzConnectActivity activity;
    public ChatCheckHandler(DzConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        CheckChatResp resp = (CheckChatResp) msg.obj;
        // Code 1 passes the server's opening greeting and an empty error; code 2 passes no
        // greeting but forwards resp.error instead.
        if (resp.success == 1) {
            Intent i = new Intent(activity, ChatActivity.class);
            // The "dy" prefix matches the to_user_id that ChatClickListener2 sent in the check
            // request.
            i.putExtra("userId", "dy"
                    + DzConnectActivity.getUserInfo(activity).user_id);
            i.putExtra("nickName", DzConnectActivity.getUserInfo(activity).true_name);
            // 传过去一个开场白
            i.putExtra("extra_say_hello",
                    resp.list.hello_msg);
            i.putExtra("error", "");
            activity.startActivity(i);
            DzConnectActivity.refresh(activity);
        } else if (resp.success == 2) {
            Intent i = new Intent(activity, ChatActivity.class);
            i.putExtra("userId", "dy"
                    + DzConnectActivity.getUserInfo(activity).user_id);
            i.putExtra("nickName", DzConnectActivity.getUserInfo(activity).true_name);
            i.putExtra("error", resp.error);
            activity.startActivity(i);
            DzConnectActivity.refresh(activity);
        } else {
            MentionUtil.showToast(activity, resp.error);
        }
    }
}
