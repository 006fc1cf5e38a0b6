/*
 * Requests the job data used by the chat screen. On click it adds job_id and merchant_id to the
 * activity's shared request map and posts it, and the JobDetailResp reply goes to
 * getJobChatDataHandler.
 */
package unnamed;

import android.view.View;

import dy.bean.JobDetailResp;
import dy.controller.CommonController;
import dy.job.JobDetailActivityNewSecond;

public class ChatJobInfoClickListener implements View.OnClickListener{
	private final JobDetailActivityNewSecond activity;

	public ChatJobInfoClickListener(final JobDetailActivityNewSecond activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The map is shared with the activity's other requests, so keys put by earlier calls stay
		// in it alongside these.
		activity.map.put("job_id", activity.jobId);
		activity.map.put("merchant_id", activity.merchant_id);
		CommonController.getInstance().post("http://api.jobapp.example/UserV3/getJobInfoForIM", activity.map, activity,activity.getJobChatDataHandler, JobDetailResp.class);
	}

}
