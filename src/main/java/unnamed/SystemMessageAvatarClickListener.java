/*
 * On an avatar tap in the system message list, shows a toast when the chat partner is the
 * signed-in user, and otherwise asks the server whether a chat is allowed; the reply goes to the
 * activity's chat-check handler.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.CheckChatResp;
import dy.controller.CommonController;
import dy.dz.DzSystemMessagerListActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class SystemMessageAvatarClickListener implements View.OnClickListener
{
	DzSystemMessagerListActivity activity;

	public SystemMessageAvatarClickListener(DzSystemMessagerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		String curId = SharedPreferenceUtil.getInfoString(activity, "userId");
		if (curId.equals(DzSystemMessagerListActivity.getChatUserId(activity)))
		{
			Toast.makeText(activity, "点击自己头像", Toast.LENGTH_SHORT).show();
		}
		else
		{
			LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
			// The sender is the company id prefixed with "dz" and the recipient is the chat user
			// id prefixed with "dy"; the chat screen later uses the same "dy" form.
			params.put("from_user_id", "dz" + SharedPreferenceUtil.getInfoString(activity, "companyid"));
			params.put("to_user_id", "dy" + DzSystemMessagerListActivity.getChatUserId(activity));
			CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkEasemobMsg", params, activity, DzSystemMessagerListActivity.getChatCheckHandler(activity),
					CheckChatResp.class);
		}
	}
}
