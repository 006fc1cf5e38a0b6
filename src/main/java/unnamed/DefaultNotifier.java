/*
 * Notifier that forwards cancel and notify straight to NotificationManager using only the id, so
 * the tag argument is dropped, and that reports a fixed notification id of 1.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;

/**
 * 默认通知处理
 */
public class DefaultNotifier implements Notifier {
    @Override
    public void cancel(NotificationManager manager, String tag, int id) {
        manager.cancel(id);
    }

    @Override
    public void notify(NotificationManager manager, String tag, int id, Notification notification) {
        manager.notify(id, notification);
    }

    @Override
    public int getNotificationId() {
        return 1;
    }
}
