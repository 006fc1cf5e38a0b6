/*
 * Click handler for the position's poster entry. A tap by the poster themselves only shows a
 * toast. Any other tap records the chat target on the activity and posts a chat check request,
 * whose reply goes to the activity's checkChatHandler.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.CheckChatResp;
import dy.bean.MyResumePreviewInfoResp;
import dy.controller.CommonController;
import dy.dz.PositionDetailsActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class ChatClickListener3 implements View.OnClickListener {

	final PositionDetailsActivity activity;
	final MyResumePreviewInfoResp resume;

	public ChatClickListener3(final PositionDetailsActivity activity,
			final MyResumePreviewInfoResp resume) {
		super();
		this.activity = activity;
		this.resume = resume;
	}

	@Override
	public void onClick(View v) {
		// The stored login id is compared with the poster's id, so a user never starts a chat
		// check with themselves.
		if (SharedPreferenceUtil.getInfoString(activity, "userId").equals(
				activity.userInfo.user_id)) {
			Toast.makeText(activity, "点击自己头像", Toast.LENGTH_SHORT).show();
		} else {
			// The target id and name are stored on the activity before the request is sent, so the
			// activity holds them when the reply arrives.
			activity.chatUserId = activity.userInfo.user_id;
			activity.chatUserName = resume.list.resumeInfo.full_name;
			LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
			// The sender id is the company id with a dz prefix, and the receiver id is the user id
			// with a dy prefix. For example, company 42 and user 7 give dz42 and dy7.
			params.put("from_user_id", "dz"
					+ SharedPreferenceUtil.getInfoString(activity, "companyid"));
			params.put("to_user_id",
					"dy" + activity.userInfo.user_id);
			params.put("job_id", activity.jobId);
			CommonController.getInstance().post(
					"http://api.recruit.example/FastRecruit/checkEasemobMsg",
					params, activity,
					activity.checkChatHandler, CheckChatResp.class);
		}
	}

}
