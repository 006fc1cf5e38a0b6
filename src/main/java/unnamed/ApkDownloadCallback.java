/*
 * Receives download events for the update APK. Each whole-percent change goes to the splash
 * screen's handler and to EventBus subscribers. When the download finishes, it removes the
 * download's entry, tells the handler, and installs the APK on the UI thread. When it is
 * cancelled, it deletes the file and sends the same closing message.
 */
package unnamed;

import android.os.Message;

import dy.activity.SplashActivity;
import dy.bean.AppsItem;
import dy.download.AppEvent;
import dy.download.DownloadManager;
import dy.download.DownloadUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/** Sends the update download's progress to the progress dialog, then installs it. */
public class ApkDownloadCallback implements DownloadUtils.DownloadListener {
	final SplashActivity activity;
	
	final AppsItem item;
	
	final File file;
	
	public ApkDownloadCallback(SplashActivity activity, AppsItem item, File file) {
		this.activity = activity;
		this.item = item;
		this.file = file;
	}
	
	@Override
	public void onStart(int total) {
	}
	
	@Override
	public void onProgress(int progress, float percent) {
		// Only a change in the whole percent is sent. For example, 12.3 then 12.8 both truncate to
		// 12, so the second sends nothing.
		if ((int) percent != item.progress) {
			item.progress = (int) percent;
			// what 0 carries the percent in arg1.
			SplashActivity.getCompleteHandler(activity).sendMessage(Message.obtain(null, 0, item.progress, 0));
			EventBus.getDefault().post(new AppEvent.OnDownloadingEvent(item));
		}
	}
	
	@Override
	public void onFinish() {
		DownloadManager.remove(item.url);
		// what 1 is sent both here and on cancel.
		SplashActivity.getCompleteHandler(activity).sendEmptyMessage(1);
		EventBus.getDefault().post(new AppEvent.OnDownloadFinishEvent(item));
		// runOnUiThread queues the install on the activity's main thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SplashActivity.installApk(activity, item);
			}
		});
	}
	
	@Override
	public void onCancel() {
		// Removes the partly downloaded file.
		file.delete();
		SplashActivity.getCompleteHandler(activity).sendEmptyMessage(1);
	}
}
