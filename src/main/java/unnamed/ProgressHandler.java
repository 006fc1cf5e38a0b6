/*
 * Drives the activity's download dialog from messages: what 0 shows the dialog if needed and sets
 * its progress from arg1, and any other what closes it if it is open.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.activity.SplashActivity;

public class ProgressHandler extends Handler {
	final SplashActivity activity;
	
	public ProgressHandler(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			int progress = msg.arg1;
			if (!SplashActivity.getDownloadDialog(activity).isShowing()) SplashActivity.getDownloadDialog(activity).show();
			SplashActivity.getDownloadDialog(activity).setProgress(progress);
		}else {
			if (SplashActivity.getDownloadDialog(activity).isShowing()) {
				SplashActivity.getDownloadDialog(activity).dismiss();
			}
		}
	}
}
