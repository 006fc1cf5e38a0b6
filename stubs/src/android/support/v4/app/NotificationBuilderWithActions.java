// Stand-in for support-v4's platform-backed builder interface (android.support.v4.app), shared by
// the KitKat and API 20 builders that the first commit's notification impls fill.
package android.support.v4.app;

import android.app.Notification;

public interface NotificationBuilderWithActions {
    void addAction(NotificationCompatBase.Action action);

    Notification.Builder getBuilder();

    Notification build();
}
