/*
 * Handles the chat-check reply for the visitor screen: success 1 opens the chat with the server
 * greeting, success 2 opens it with the server error text, and any other code only shows that
 * error as a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.dz.DzVisitantActivity;
import dy.huanxin.ui.ChatActivity;
import dy.util.MentionUtil;

public class VisitantChatHandler extends Handler
{
	DzVisitantActivity activity;

	public VisitantChatHandler(DzVisitantActivity activity)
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
			// The recipient id gets the "dy" prefix, matching the to_user_id sent in the check.
			intent.putExtra("userId", "dy" + DzVisitantActivity.getCurrentPerson(activity).user_id);
			intent.putExtra("nickName", DzVisitantActivity.getCurrentPerson(activity).true_name);
			intent.putExtra("extra_say_hello", checkChatResp.list.hello_msg);
			intent.putExtra("error", "");
			activity.startActivity(intent);
			// Both opening branches reload the visitor list right after starting the chat, so the
			// list is fresh when the user comes back.
			DzVisitantActivity.reloadData(activity);
		}
		else if (checkChatResp.success == 2)
		{
			Intent intent = new Intent(activity, ChatActivity.class);
			intent.putExtra("userId", "dy" + DzVisitantActivity.getCurrentPerson(activity).user_id);
			intent.putExtra("nickName", DzVisitantActivity.getCurrentPerson(activity).true_name);
			intent.putExtra("error", checkChatResp.error);
			activity.startActivity(intent);
			DzVisitantActivity.reloadData(activity);
		}
		else
		{
			MentionUtil.showToast(activity, checkChatResp.error);
		}

	}
}
