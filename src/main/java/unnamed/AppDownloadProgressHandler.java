/*
 * Shows download progress: each message carries an Integer percent that becomes both the label
 * text and the bar value, e.g. 42 reads 已下载42%... and sets the bar to 42.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.job.RecommendAppActivity;

public class AppDownloadProgressHandler extends Handler {
    final RecommendAppActivity activity;
	
	public AppDownloadProgressHandler(RecommendAppActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void handleMessage(Message msg) {
		RecommendAppActivity.getProgressText(activity).setText("已下载" + msg.obj + "%...");
		// msg.obj must be an Integer or this cast throws ClassCastException.
		RecommendAppActivity.getProgressBar(activity).setProgress((Integer) msg.obj);
	};

}
