/*
 * Starts a chat with the main screen's selected user, unless that user is the signed-in user. It
 * records the talk id and nickname, then requests the company's job list. The reply goes to the
 * activity's job-list handler.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.AllPositionList;
import dy.controller.CommonController;
import dy.dz.DzMainActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class TalkClickListener implements View.OnClickListener {
	
	final DzMainActivity activity;
	
	public TalkClickListener(DzMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!SharedPreferenceUtil.getInfoString(activity, "userId").equals(DzMainActivity.getSelectedUser(activity).user_id)) {
			DzMainActivity.setTalkUserId(activity, DzMainActivity.getSelectedUser(activity).user_id);
			// Users from the "Recommend" source are named by full_name, all others by true_name.
			if ("Recommend".equals(DzMainActivity.getTalkSource(activity))) {
				DzMainActivity.setTalkNickName(activity, DzMainActivity.getSelectedUser(activity).full_name);
			} else {
				DzMainActivity.setTalkNickName(activity, DzMainActivity.getSelectedUser(activity).true_name);
			}

			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			
			CommonController.getInstance().post("http://api.recruit.example/company/getJobListByTalk", map, activity,
					DzMainActivity.getJobListHandler(activity), AllPositionList.class);

		} else {
			// Tapping your own avatar only shows a toast.
			Toast.makeText(activity, "点击自己头像", Toast.LENGTH_SHORT).show();
		}
	}

}
