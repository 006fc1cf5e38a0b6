/*
 * Contract for posting and cancelling notifications through a supplied NotificationManager by tag
 * and id, plus reporting a notification id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;

public interface Notifier {
	public int getNotificationId();

	public void notify(final NotificationManager mgr, final String tag, final int id, final Notification n);

	public void cancel(final NotificationManager mgr, final String tag, final int id);
}
