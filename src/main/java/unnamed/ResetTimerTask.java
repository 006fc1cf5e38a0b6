package unnamed;

import dy.job.GrabLuckyMoneyActivity;

import java.util.TimerTask;

public class ResetTimerTask extends TimerTask {
	
	final GrabLuckyMoneyActivity activity;
	
	public ResetTimerTask(GrabLuckyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Runs on the Timer's thread and only calls loadNextRound.
		GrabLuckyMoneyActivity.loadNextRound(activity);
	}
	
}
