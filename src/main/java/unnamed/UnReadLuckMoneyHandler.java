/*
 * On a GetRedPackResp whose success is 1, posts an UnReadLuckMoneyEvent carrying the response's
 * button_title to EventBus's default bus; any other success value posts nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.GetRedPackResp;
import dy.bean.UnReadLuckMoneyEvent;
import dy.job.GetLuckyMoneyActivity;

import org.greenrobot.eventbus.EventBus;

public class UnReadLuckMoneyHandler extends Handler {
	
	final GetLuckyMoneyActivity activity;
	
	public UnReadLuckMoneyHandler(GetLuckyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		GetRedPackResp redPackResp = (GetRedPackResp) msg.obj;
		if (redPackResp.success == 1) {
			UnReadLuckMoneyEvent event = new UnReadLuckMoneyEvent();
			event.button_title = redPackResp.list.button_title;
			EventBus.getDefault().post(event);
		}
	}
}
