/*
 * Refreshes SplashActivity's skip label with the current remaining seconds and a fixed suffix
 * whenever a message arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.activity.SplashActivity;

public class CountdownHandler extends Handler {
	final SplashActivity activity;
	
	public CountdownHandler(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) { 
		SplashActivity.getSkipText(activity).setText(SplashActivity.getCountdownSeconds(activity) + "秒后关闭");
	}
	
}
