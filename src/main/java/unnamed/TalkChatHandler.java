/*
 * Handles the chat-check reply on the main screen and opens chat with the stored talk user's id
 * and nickname. Code 1 adds the greeting and an empty error, and code 2 passes the server's error.
 * Both collapse the header after starting chat. Any other code only shows the error as a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.DzMainActivity;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

public class TalkChatHandler extends Handler {
	
	final DzMainActivity activity;
	
	public TalkChatHandler(DzMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		CheckChatResp chatResp = (CheckChatResp) msg.obj;
		if (chatResp.success == 1) {
			Intent intent = new Intent(activity, ChatActivity.class);
			// The stored id gets the "dy" prefix, the same as in the check request.
			intent.putExtra("userId", "dy"+DzMainActivity.getTalkUserId(activity));
			intent.putExtra("nickName", DzMainActivity.getTalkNickName(activity));
			intent.putExtra("extra_say_hello", chatResp.list.hello_msg);
			intent.putExtra("error", "");
			activity.startActivity(intent);
			
			DzMainActivity.collapseHeader(activity);
		} else if (chatResp.success == 2) {
			Intent intent = new Intent(activity, ChatActivity.class);
			intent.putExtra("userId", "dy"+DzMainActivity.getTalkUserId(activity));
			intent.putExtra("nickName", DzMainActivity.getTalkNickName(activity));
			intent.putExtra("error", chatResp.error);
			activity.startActivity(intent);
			
			DzMainActivity.collapseHeader(activity);
		} else {
			MentionUtil.showToast(activity, chatResp.error);
		}
	}

}
