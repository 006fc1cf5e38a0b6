/*
 * Reacts to the company's job list when a chat is started from the main screen. With several jobs
 * it opens the position picker for the stored talk user and collapses the header. With exactly one
 * job it posts the chat check directly, using that job's id. With no jobs, a null list or a
 * failure code it shows the same prompt toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.bean.AllPositionList;
import dy.bean.CheckChatResp;
import dy.controller.CommonController;
import dy.dz.DzMainActivity;
import dy.dz.SelectTalkPositionActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class TalkPositionHandler extends Handler {
	
	final DzMainActivity activity;
	
	public TalkPositionHandler(DzMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		AllPositionList positions = (AllPositionList) msg.obj;
		if (positions.success == 1) {
			if (positions.list != null && positions.list.size() > 0) {
				// Example: two jobs open the picker, while one job skips it and posts the job_id
				// of entry 0.
				if (positions.list.size() > 1) {
					Intent intent = new Intent(activity, SelectTalkPositionActivity.class);
					intent.putExtra("userId", DzMainActivity.getTalkUserId(activity));
					activity.startActivity(intent);
					
					DzMainActivity.collapseHeader(activity);
				} else {
					LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
					map.put("from_user_id", "dz"+SharedPreferenceUtil.getInfoString(activity, "companyid"));
					map.put("to_user_id", "dy"+DzMainActivity.getTalkUserId(activity));
					map.put("job_id", positions.list.get(0).job_id);
					// The reply goes to the main activity's check-chat handler, which opens chat
					// or shows the error.
					CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkEasemobMsg", map, activity, DzMainActivity.getCheckChatHandler(activity), CheckChatResp.class);
				}
			} else {
				Toast.makeText(activity, "请先发布职位", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, "请先发布职位", Toast.LENGTH_SHORT).show();
		}
	}

}
