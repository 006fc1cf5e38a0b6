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
		
		// Only a positive h allows a grab; otherwise the label is set to show 0.
		if (GrabLuckyMoneyActivity.h(this.activity) > 0) {
			// 设置抢红包次数(自减1)
			GrabLuckyMoneyActivity.B(this.activity);
			// Checked right after B, so j runs on the same click that brings the count to zero.
			if (GrabLuckyMoneyActivity.h(this.activity) == 0) {
				GrabLuckyMoneyActivity.j(this.activity);
			}
			// 更新当前可抢次数
			GrabLuckyMoneyActivity.i(this.activity).setText("本时段还可抢" + GrabLuckyMoneyActivity.h(this.activity) + "次");

			GrabLuckyMoneyActivity.a(this.activity, false);
			
			GrabLuckyMoneyActivity.a(this.activity, (GetGrabLuckyMoneyResp) null);
			// A new Timer and task are needed on every click, because a TimerTask cannot be
			// scheduled twice.
			GrabLuckyMoneyActivity.a(this.activity, new Timer());
			GrabLuckyMoneyActivity.a(this.activity, new GrabCountdownTask(this));
			
			GrabLuckyMoneyActivity.y(this.activity).setVisibility(View.VISIBLE);
			
			// 开始抢红包
			GrabLuckyMoneyActivity.F(this.activity).schedule(GrabLuckyMoneyActivity.E(this.activity), 3000);
			LinkedHashMap<String, String> childRequestParams = new LinkedHashMap<String, String>();
			// The request has no parameters and is sent right after the task is scheduled to fire
			// in 3000 ms.
			CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/api/findRedPackV1", childRequestParams, this.activity, GrabLuckyMoneyActivity.G(this.activity), GetGrabLuckyMoneyResp.class);
		} else {
			GrabLuckyMoneyActivity.i(this.activity).setText("本时段还可抢" + 0 + "次");
		}
	}
	
}
