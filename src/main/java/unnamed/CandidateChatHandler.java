/*
 * Acts on the reply of the chat-permission check for a candidate. Success 1 opens the chat with
 * the server's greeting and an empty error, success 2 opens it with the server's error and no
 * greeting, and any other value only shows the error.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.CandidateActivity;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

//候选人聊天的处理
public class CandidateChatHandler extends Handler
{
	final CandidateActivity activity;

    public CandidateChatHandler(CandidateActivity paramCandidateActivity)
    {
        activity = paramCandidateActivity;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
        // The target id and nickname come from the activity, where the resume click stored them
        // before sending the check.
        CheckChatResp resp = (CheckChatResp)paramMessage.obj;
        if(resp.success == 1)
        {
            Intent intent = new Intent(activity, ChatActivity.class);
            // The "dy" prefix matches the to_user_id sent in the check, so id "42" opens the chat
            // with "dy42".
            intent.putExtra("userId", "dy" + CandidateActivity.getChatUserId(activity));
            intent.putExtra("nickName", CandidateActivity.getChatNickName(activity));
            intent.putExtra("extra_say_hello", resp.list.hello_msg);
            intent.putExtra("error", "");
            activity.startActivity(intent);
        } else
        if(resp.success == 2)
        {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", "dy" + CandidateActivity.getChatUserId(activity));
            intent.putExtra("nickName", CandidateActivity.getChatNickName(activity));
            intent.putExtra("error", resp.error);
            activity.startActivity(intent);
        } else
        {
            MentionUtil.showToast(activity, resp.error);
        }
    }
}
