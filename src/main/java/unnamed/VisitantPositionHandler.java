/*
 * Handles the company job list fetched before a visitor chat: with several jobs it opens a screen
 * to choose one, with exactly one it checks the chat for that job at once, and it shows the same
 * toast for an empty list and for a failed reply.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.bean.AllPositionList;
import dy.bean.CheckChatResp;
import dy.controller.CommonController;
import dy.dz.DzVisitantActivity;
import dy.dz.SelectTalkPositionActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class VisitantPositionHandler extends Handler
{
	DzVisitantActivity activity;

	public VisitantPositionHandler(DzVisitantActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		AllPositionList allPositionList = (AllPositionList) msg.obj;
		if (allPositionList.success == 1)
		{
			if (allPositionList.list != null && allPositionList.list.size() > 0)
			{
				if (allPositionList.list.size() > 1)
				{
					Intent intent = new Intent(activity, SelectTalkPositionActivity.class);
					// The user id is the talk user id that the avatar listener stored before
					// sending the job list request.
					intent.putExtra("userId", DzVisitantActivity.getTalkUserId(activity));
					activity.startActivity(intent);
					DzVisitantActivity.reloadData(activity);
				}
				else
				{
					LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
					params.put("from_user_id", "dz" + SharedPreferenceUtil.getInfoString(activity, "companyid"));
					params.put("to_user_id", "dy" + DzVisitantActivity.getTalkUserId(activity));
					// With a single job its id is used directly, and the reply goes to the same
					// chat-check handler as a direct check.
					params.put("job_id", allPositionList.list.get(0).job_id);
					CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkEasemobMsg", params, activity, DzVisitantActivity.getChatCheckHandler(activity),
							CheckChatResp.class);
				}
			}
			else
			{
				Toast.makeText(activity, "请先发布职位", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText(activity, "请先发布职位", Toast.LENGTH_SHORT).show();
		}
	}
}
