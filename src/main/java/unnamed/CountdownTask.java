/*
 * Timer task driving the splash countdown; the label is updated through the countdown handler,
 * since this runs on the timer thread.
 */
package unnamed;

import android.os.Message;

import dy.activity.SplashActivity;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
	final SplashActivity activity;
	
	public CountdownTask(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Starting at 3, the ticks show 2 and then 1, and the tick after that opens the next
		// screen unless the user has skipped.
		if (SplashActivity.getCountdownSeconds(activity) > 1) {
			SplashActivity.decrementCountdown(activity);
			Message msg = Message.obtain();
			SplashActivity.getCountdownHandler(activity).sendMessage(msg);
		}else {
			if (!SplashActivity.isSkipped(activity)) {
				SplashActivity.goToNextScreen(activity);
				SplashActivity.getTimer(activity).cancel();
			}
		}
	}
}
