package unnamed;

import dy.job.GrabLuckyMoneyActivity;

import java.util.TimerTask;

public class CountdownHandlerTask extends TimerTask {
	
	final GrabLuckyMoneyActivity activity;
	
	public CountdownHandlerTask(GrabLuckyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Runs on the Timer's thread and only sends message 0 to getCountdownHandler's result, touching no views.
		GrabLuckyMoneyActivity.getCountdownHandler(activity).sendEmptyMessage(0);
	}
	
}
