/*
 * Acts on the server's chat check. A success of 1 opens the chat screen with a greeting message,
 * and a success of 2 opens it carrying the server's error text. Any other value only shows that
 * error as a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.DzCandidateDetailActivity_2;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

public class CheckChatHandler extends Handler {

    final DzCandidateDetailActivity_2 activity;

    public CheckChatHandler(DzCandidateDetailActivity_2 activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        CheckChatResp resp = (CheckChatResp)msg.obj;
        if (resp.success==1){

            Intent intent = new Intent(activity, ChatActivity.class);
            // The chat target id uses the same "dy" prefix that the check request puts on the
            // receiver.
            intent.putExtra("userId", "dy"+activity.getResumeUserId());
            intent.putExtra("nickName",activity.getNickName());
            intent.putExtra("extra_say_hello",resp.list.hello_msg);
            // Here the error extra is an empty string, while the success-2 branch passes the
            // server's text and no greeting.
            intent.putExtra("error","");
            activity.startActivity(intent);

        }else if (resp.success==2){

            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", "dy"+activity.getResumeUserId());
            intent.putExtra("nickName",activity.getNickName());
            intent.putExtra("error",resp.error);
            activity.startActivity(intent);
        }else {
            MentionUtil.showToast(activity,resp.error);
        }
    }
}
