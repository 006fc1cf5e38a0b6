/*
 * On an avatar tap in the visitor screen, starts a chat with the person currently shown unless
 * that person is the signed-in user. With a job id already known it checks the chat directly;
 * without one it first fetches the company's jobs, and the job-list handler continues from there.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.AllPositionList;
import dy.bean.CheckChatResp;
import dy.controller.CommonController;
import dy.dz.DzVisitantActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class VisitantAvatarClickListener implements View.OnClickListener
{
	DzVisitantActivity activity;

	public VisitantAvatarClickListener(DzVisitantActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{

		String curId = SharedPreferenceUtil.getInfoString(activity, "userId");
		if (curId.equals(DzVisitantActivity.getCurrentPerson(activity).user_id))
		{
			Toast.makeText(activity, "点击自己头像", Toast.LENGTH_SHORT).show();
		}
		else
		{
			if (DzVisitantActivity.getJobId(activity) == null)
			{
				// The person's id is stored first because the job-list handler reads it back to
				// build the chat check.
				DzVisitantActivity.setTalkUserId(activity, DzVisitantActivity.getCurrentPerson(activity).user_id);
				LinkedHashMap<String, String> pp = new LinkedHashMap<String, String>();
				// The job list request carries no parameters.
				CommonController.getInstance().post("http://api.recruit.example/company/getJobListByTalk", pp, activity, DzVisitantActivity.getJobListHandler(activity),
						AllPositionList.class);
			}
			else
			{
				LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
				params.put("from_user_id", "dz" + SharedPreferenceUtil.getInfoString(activity, "companyid"));
				params.put("to_user_id", "dy" + DzVisitantActivity.getCurrentPerson(activity).user_id);
				// job_id ties the chat check to the job already chosen.
				params.put("job_id", DzVisitantActivity.getJobId(activity));
				CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkEasemobMsg", params, activity, DzVisitantActivity.getChatCheckHandler(activity),
						CheckChatResp.class);
			}
		}

	}
}
