/*
 * Handles a tap on the grab button. When grabs remain, it spends one, refreshes the
 * remaining-count label, clears the stored grab response, shows the animation view, schedules a
 * GrabCountdownTask on a new Timer to run 3000 ms later, and posts a findRedPackV1 request whose
 * reply goes to getGrabHandler's handler. The response is cleared before the task is scheduled
 * because the task checks it for null. With no grabs left, the label only shows 0.
 */
package unnamed;

import android.view.View;

import dy.bean.GetGrabLuckyMoneyResp;
import dy.controller.CommonController;
import dy.job.GrabLuckyMoneyActivity;

import java.util.LinkedHashMap;
import java.util.Timer;

public class GrabClickListener implements android.view.View.OnClickListener {
	
	final GrabLuckyMoneyActivity activity;
	
	public GrabClickListener(GrabLuckyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		// Only a positive getRemainCount allows a grab; otherwise the label is set to show 0.
		if (GrabLuckyMoneyActivity.getRemainCount(this.activity) > 0) {
			// 设置抢红包次数(自减1)
			GrabLuckyMoneyActivity.decrementRemainCount(this.activity);
			// Checked right after decrementRemainCount, so startCountdown runs on the same click that brings the count to zero.
			if (GrabLuckyMoneyActivity.getRemainCount(this.activity) == 0) {
				GrabLuckyMoneyActivity.startCountdown(this.activity);
			}
			// 更新当前可抢次数
			GrabLuckyMoneyActivity.getRemainText(this.activity).setText("本时段还可抢" + GrabLuckyMoneyActivity.getRemainCount(this.activity) + "次");

			GrabLuckyMoneyActivity.setAnimationFinished(this.activity, false);
			
			GrabLuckyMoneyActivity.setGrabResp(this.activity, (GetGrabLuckyMoneyResp) null);
			// Each grab gets a fresh Timer, and its task runs once, 3000 ms after this click.
			GrabLuckyMoneyActivity.setGrabTimer(this.activity, new Timer());
			GrabLuckyMoneyActivity.setGrabTask(this.activity, new GrabCountdownTask(this));
			
			GrabLuckyMoneyActivity.getAnimationView(this.activity).setVisibility(View.VISIBLE);
			
			// 开始抢红包
			GrabLuckyMoneyActivity.getGrabTimer(this.activity).schedule(GrabLuckyMoneyActivity.getGrabTask(this.activity), 3000);
			LinkedHashMap<String, String> childRequestParams = new LinkedHashMap<String, String>();
			// The request sends an empty parameter map and shows no progress dialog; the reply is
			// delivered to getGrabHandler's handler.
			CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/api/findRedPackV1", childRequestParams, this.activity, GrabLuckyMoneyActivity.getGrabHandler(this.activity), GetGrabLuckyMoneyResp.class);
		} else {
			GrabLuckyMoneyActivity.getRemainText(this.activity).setText("本时段还可抢" + 0 + "次");
		}
	}
	
}
