/*
 * Handles the chat-check reply according to its success code. Code 1 opens the chat screen with
 * the server's greeting, code 2 opens it with the server's error text, and any other code only
 * shows the error as a toast. The chat target's id and nickname come from values the chat click
 * listener stored on the activity before the request.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.huanxin.ui.ChatActivity;
import dy.job.GrabLuckyMoneyHistoryActivity;
import dy.util.MentionUtil;

public class GrabLuckyMoneyHistoryChatHandler extends Handler {

    final GrabLuckyMoneyHistoryActivity activity;

    public GrabLuckyMoneyHistoryChatHandler(GrabLuckyMoneyHistoryActivity grabLuckyMoneyHistoryActivity) {
        activity = grabLuckyMoneyHistoryActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CheckChatResp checkChatResp = (CheckChatResp) msg.obj;
        if (checkChatResp.success == 1) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", GrabLuckyMoneyHistoryActivity.getTalkId(activity));
            intent.putExtra("nickName", GrabLuckyMoneyHistoryActivity.getNickName(activity));
            // The greeting is taken from the reply's list, so a success-1 reply must carry that
            // list.
            intent.putExtra("extra_say_hello", checkChatResp.list.hello_msg);
            activity.startActivity(intent);

        } else if(checkChatResp.success == 2){
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", GrabLuckyMoneyHistoryActivity.getTalkId(activity));
            intent.putExtra("nickName",GrabLuckyMoneyHistoryActivity.getNickName(activity));
            intent.putExtra("error", checkChatResp.error);
            activity.startActivity(intent);
        }
        else {

            MentionUtil.showToast(activity, checkChatResp.error);

        }

    }

}
