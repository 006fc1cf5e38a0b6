/*
 * Tracks one app's download. Progress updates are throttled, sent to the activity's progress
 * handler and broadcast on EventBus, and completion marks the item finished and starts
 * installation. The t_install field on the shared AppsItem carries the state that
 * AppInstallClickListener switches on.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import dy.bean.AppsItem;
import dy.download.AppEvent;
import dy.download.DownloadManager;
import dy.download.DownloadUtils;
import dy.job.RecommendAppActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class AppDownloadListener implements DownloadUtils.DownloadListener {
	
	final RecommendAppActivity activity;
	
	final AppsItem app;
	
	final File file;

    public AppDownloadListener(RecommendAppActivity activity, AppsItem app, File file) {
        this.activity = activity;
        this.app = app;
        this.file = file;
    }

    /**
     * Starts at 0, so the first progress call always passes the 300 ms gate.
     */
    private long lastUpdateTime;

    @Override
    public void onStart(int total) {
	
    }

    @Override
    public void onProgress(int progress, float percent) {
        // While t_install is 4, progress calls are ignored entirely.
        if (app.t_install != 4) {
            // 每 300ms 最多刷新一次进度
            if (System.currentTimeMillis() - lastUpdateTime > 300) {
                app.t_install = 1;
                // The float percent is truncated, e.g. 42.7 becomes 42; the int is boxed into
                // msg.obj, which AppDownloadProgressHandler casts back to Integer.
                app.progress = (int) percent;
                Log.i("aab", "progress = " + app.progress);
                //更新下载进度到界面上
                Message msg = Message.obtain();
                msg.obj = app.progress;
                RecommendAppActivity.getProgressHandler(activity).sendMessage(msg);
                // The timestamp is taken after sending, so a call 250 ms after the last accepted
                // one is dropped, while one 350 ms after is accepted.
                lastUpdateTime = System.currentTimeMillis();
                EventBus.getDefault().post(new AppEvent.OnDownloadingEvent(app));
            }
        }
    }

    @Override
    public void onFinish() {
        // State 3 is the value AppInstallClickListener maps to installApp.
        app.t_install = 3;
        app.progress = 100;
        EventBus.getDefault().post(new AppEvent.OnDownloadFinishEvent(app));
        // The url entry is removed from DownloadManager before installation starts.
        DownloadManager.remove(app.url);
		RecommendAppActivity.installApp(activity, app);
    }

    @Override
    public void onCancel() {
        file.delete();
    }
}
