/*
 * Toggles whether the current job is saved to the user's collection. A logged-out user is sent to
 * the login screen. Otherwise the loaded is_collect flag chooses between the delete and add
 * requests, and both replies go to collectResultHandler.
 */
package unnamed;

import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.dz.DzCheckCodeLoginActivity;
import dy.job.JobDetailActivityNewSecond;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

public class CollectClickListener implements View.OnClickListener{
	private final JobDetailActivityNewSecond activity;

	public CollectClickListener(final JobDetailActivityNewSecond activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (SharedPreferenceUtil.isLogin(activity)) {
			// A click before the job detail has loaded does nothing.
			if (activity.jobDetailResp == null ||activity.jobDetailResp.list==null) {
				return;
			}else if (activity.jobDetailResp.success==3) {
				MentionUtil.showToast(activity, "该招聘已下架");
				return;
			} else {
				activity.map.put("link_id", activity.jobId);
				activity.map.put("merchant_id", activity.merchant_id);
				if (activity.jobDetailResp.list.is_collect>0) {
					// Deleting needs the id that was returned when the job was collected.
					activity.map.put("id", activity.collectId);
					CommonController.getInstance().post("http://api.jobapp.example/User/delCollect", activity.map, activity,activity.collectResultHandler, BaseBean.class);
				}else{
					CommonController.getInstance().post("http://api.jobapp.example/User/addJobCollect", activity.map, activity,activity.collectResultHandler, BaseBean.class);
				}
			}
		} else {
			activity.openActivity(DzCheckCodeLoginActivity.class);
		}
	}

}
