package unnamed;

import android.widget.Toast;

import dy.activity.SplashActivity;

/** Checks the network off the main thread and says so when there is none. */
public class SplashNetworkThread implements Runnable {
	final SplashActivity activity;
	
	public SplashNetworkThread(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (!activity.checkNetWork(activity)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, "网络连接异常", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
