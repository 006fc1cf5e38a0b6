/*
 * Handles the reply to a chat check for the detail screen's chat user, then either opens the chat
 * screen or shows the server's error. Success code 1 opens chat with a greeting and an empty
 * error. Code 2 opens chat carrying the server's error text. Any other code only shows a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.DzLuckyMoneyMessageDetailActivity;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

public class ChatCheckHandler2 extends Handler {
	
	final DzLuckyMoneyMessageDetailActivity activity;
	
	public ChatCheckHandler2(DzLuckyMoneyMessageDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be a CheckChatResp, or this cast throws.
		CheckChatResp chatResp = (CheckChatResp) msg.obj;
		if (chatResp.success == 1) {
			Intent intent = new Intent(activity, ChatActivity.class);
			intent.putExtra("userId", "dy"+DzLuckyMoneyMessageDetailActivity.getChatUser(activity).user_id);
			intent.putExtra("nickName", DzLuckyMoneyMessageDetailActivity.getChatUser(activity).true_name);
			// Only code 1 reads list, so list must be non-null on this path.
			intent.putExtra("extra_say_hello", chatResp.list.hello_msg);
			intent.putExtra("error", "");
			activity.startActivity(intent);
		} else if (chatResp.success == 2) {
			Intent intent = new Intent(activity, ChatActivity.class);
			intent.putExtra("userId", "dy"+DzLuckyMoneyMessageDetailActivity.getChatUser(activity).user_id);
			intent.putExtra("nickName", DzLuckyMoneyMessageDetailActivity.getChatUser(activity).true_name);
			intent.putExtra("error", chatResp.error);
			activity.startActivity(intent);
		} else {
			MentionUtil.showToast(activity, chatResp.error);
		}
	}
}
