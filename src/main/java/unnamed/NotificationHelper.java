/*
 * Static wrappers around NotificationManager that post or cancel a notification keyed by the pair
 * of tag and id; cancelling needs the same pair.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;

class NotificationHelper {
    static void cancelNotification(NotificationManager manager, String tag, int id) {
        manager.cancel(tag, id);
    }

    public static void postNotification(NotificationManager manager, String tag, int id, Notification noti) {
        manager.notify(tag, id, noti);
    }
}
