package unnamed;

import android.view.View;

import dy.bean.CheckChatResp;
import dy.controller.CommonController;
import dy.job.GrabLuckyMoneyActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class CheckChatClickListener implements View.OnClickListener {
	
	final GrabLuckyMoneyActivity activity;
	
	public CheckChatClickListener(GrabLuckyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LinkedHashMap<String, String> childRequestParams = new LinkedHashMap<String, String>();
		// The sender id is the stored userId with a "dy" prefix, so userId 42 is sent as dy42.
		childRequestParams.put("from_user_id", "dy" + SharedPreferenceUtil.getInfoString(this.activity, "userId"));
		// Requires getGrabResp to return a response with list.job_info set, or this line throws
		// NullPointerException.
		childRequestParams.put("to_user_id", GrabLuckyMoneyActivity.getGrabResp(this.activity).list.job_info.talk_id);
		childRequestParams.put("job_id", GrabLuckyMoneyActivity.getJobId(this.activity));
		// Uses post rather than postNoProgressDialog; the reply goes to whatever getCheckChatHandler returns.
		CommonController.getInstance().post("http://api.recruit.example/api/checkEasemobMsgByUSER",
				childRequestParams, this.activity, GrabLuckyMoneyActivity.getCheckChatHandler(this.activity), CheckChatResp.class);
	}

}
