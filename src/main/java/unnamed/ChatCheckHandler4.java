/*
 * Acts on a CheckChatResp delivered in a message: success 1 or 2 opens ChatActivity with the talk
 * id and true name read from the activity, adding the greeting text for 1 or the error text for 2,
 * and any other value only shows the error text as a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.huanxin.ui.ChatActivity;
import dy.job.GrabLuckyMoneyActivity;
import dy.util.MentionUtil;

public class ChatCheckHandler4 extends Handler {
	
	final GrabLuckyMoneyActivity activity;

	public ChatCheckHandler4(GrabLuckyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.obj must hold a CheckChatResp; a null object throws NullPointerException on the
		// success read.
		CheckChatResp checkChatResp = (CheckChatResp) msg.obj;
		if (checkChatResp.success == 1) {
			Intent intent = new Intent(this.activity, ChatActivity.class);
			intent.putExtra("userId", GrabLuckyMoneyActivity.getTalkId(this.activity));
			intent.putExtra("nickName", GrabLuckyMoneyActivity.getTrueName(this.activity));
			intent.putExtra("extra_say_hello", checkChatResp.list.hello_msg);
			this.activity.startActivity(intent);
		} else if (checkChatResp.success == 2) {
			Intent intent = new Intent(this.activity, ChatActivity.class);
			intent.putExtra("userId", GrabLuckyMoneyActivity.getTalkId(this.activity));
			intent.putExtra("nickName", GrabLuckyMoneyActivity.getTrueName(this.activity));
			intent.putExtra("error", checkChatResp.error);
			this.activity.startActivity(intent);
		} else {
			MentionUtil.showToast(this.activity, checkChatResp.error);
		}
	}
}
