/*
 * Receives the job data used for chat. At most once per activity, it posts a chat-check request
 * that links this user to the company for this job, and the reply goes to checkChatHandler. The
 * request is sent only when this reply succeeded and jobDetailResp has also loaded.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.bean.JobDetailResp;
import dy.controller.CommonController;
import dy.job.JobDetailActivityNewFrist;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class JobDetailLoadHandler extends Handler{
	private final JobDetailActivityNewFrist activity;

	public JobDetailLoadHandler(JobDetailActivityNewFrist activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Stored even when the reply failed, replacing any earlier chat response.
		activity.chatJobDetailResp = (JobDetailResp) msg.obj;
		if (activity.chatJobDetailResp.success == 1) {
			if (activity.jobDetailResp != null) {
				// fake works as a one-shot latch. It is set after the first pass in which both
				// responses are present, so later replies never post again.
				if (!activity.fake) {
					LinkedHashMap<String, String> getJobMap = new LinkedHashMap<>();
					// The user id is prefixed with "dy" and the company id with "dz".
					getJobMap.put("from_user_id", "dy" + SharedPreferenceUtil.getInfoString(activity, "userId"));
					getJobMap.put("to_user_id", "dz" + activity.jobDetailResp.list.company_id);
					getJobMap.put("job_id", activity.jobId);
					CommonController.getInstance().post("http://api.jobapp.example/FastRecruit/checkEasemobMsgByUSER", getJobMap, activity, activity.checkChatHandler, CheckChatResp.class);
				}
				activity.fake=true;
			}
		}
	}

}
