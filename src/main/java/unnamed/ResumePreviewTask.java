/*
 * TimerTask that posts the activity's user id as "user_id" to the resume preview endpoint; the
 * reply reaches the activity's resume handler as a MyResumePreviewInfoResp.
 */
package unnamed;

import dy.bean.MyResumePreviewInfoResp;
import dy.controller.CommonController;
import dy.dz.DzPersonInfoActivity;

import java.util.LinkedHashMap;
import java.util.TimerTask;

public class ResumePreviewTask extends TimerTask {
	final DzPersonInfoActivity activity;

	public ResumePreviewTask(final DzPersonInfoActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void run() {
		// A new map is built on each run, so repeated timer runs share no request state;
		// LinkedHashMap keeps the parameters in insertion order.
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("user_id", DzPersonInfoActivity.getUserId(this.activity));
		CommonController.getInstance().post("http://api.recruit.example/User/getResumePreviewInfoV3",
				map,this.activity,DzPersonInfoActivity.getResumeHandler(this.activity) ,MyResumePreviewInfoResp.class);
	}
}
