/*
 * Shows a download's progress in one notification, driven by three EventBus events: start,
 * progress and finish. The service subscribes on the default bus while it exists. Each event goes
 * through show, which rebuilds and reposts the same notification with new text and progress. The
 * finish event also stops the service, and binding returns no interface, so it works only as a
 * started service.
 */
package dy.event;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import dy.bean.AppsItem;
import dy.download.AppEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Shows the progress of app downloads as a notification while they run. */
public class DownloadNotificationService extends Service {

    /**
     * A single fixed id means each update replaces the previous notification, and concurrent
     * downloads overwrite one another's text.
     */
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with unregister in onDestroy, so the service stops receiving events once it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * MAIN mode delivers on the UI thread whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent.OnDownloadStartEvent event) {
        show(event.item, "开始下载");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent.OnDownloadingEvent event) {
        show(event.item, "已下载" + event.item.progress + "%");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent.OnDownloadFinishEvent event) {
        show(event.item, "下载完成");
        // stopSelf runs on any finish event; the notification was posted without a foreground
        // service, so it stays shown after the service stops.
        stopSelf();
    }

    private void show(AppsItem item, String text) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(item.title)
                .setContentText(text)
                .setProgress(100, item.progress, false);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, builder.build());
    }
}
