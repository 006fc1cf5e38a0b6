/*
 * Handles the chat-check reply for the system message list: msg.obj must be a CheckChatResp, and
 * its success code chooses between opening the chat with a greeting, opening it with an error
 * text, or only showing a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.DzSystemMessagerListActivity;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

public class SystemMessageChatHandler extends Handler
{
	DzSystemMessagerListActivity activity;

	public SystemMessageChatHandler(DzSystemMessagerListActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		CheckChatResp checkChatResp = (CheckChatResp) msg.obj;
		if (checkChatResp.success == 1)
		{
			Intent intent = new Intent(activity, ChatActivity.class);
			intent.putExtra("userId", "dy" + DzSystemMessagerListActivity.getChatUserId(activity));
			intent.putExtra("nickName", DzSystemMessagerListActivity.getChatNickName(activity));
			// Only code 1 reads list.hello_msg, so a greeting is passed only when the server
			// allowed the chat; error is set to an empty string.
			intent.putExtra("extra_say_hello", checkChatResp.list.hello_msg);
			intent.putExtra("error", "");
			activity.startActivity(intent);
		}
		else if (checkChatResp.success == 2)
		{
			// Code 2 still opens the chat but passes the server's error text to it.
			Intent intent = new Intent(activity, ChatActivity.class);
			intent.putExtra("userId", "dy" + DzSystemMessagerListActivity.getChatUserId(activity));
			intent.putExtra("nickName", DzSystemMessagerListActivity.getChatNickName(activity));
			intent.putExtra("error", checkChatResp.error);
			activity.startActivity(intent);
		}
		else
		{
			MentionUtil.showToast(activity, checkChatResp.error);
		}
	}
}
