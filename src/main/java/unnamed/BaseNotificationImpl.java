/*
 * Reroutes each NotificationCompat operation to a second method name: build, getLocalOnly,
 * getActionArray and toParcelableList. Subclasses override those names, and the framework-facing
 * overrides pick up their results. Unless overridden, the result is not local-only, no actions are
 * converted (null), and the notification is built by the base class.
 */
package unnamed;

import android.app.Notification;
import android.os.Parcelable;
import android.support.v4.app.NotificationCompat;

import java.util.ArrayList;

/**
 * Base of the KitKat and API 20 notification impls: the NotificationCompatImpl operations are
 * routed to the names those subclasses override (build, getLocalOnly, getActionArray,
 * toParcelableList).
 */
public class BaseNotificationImpl extends NotificationImplBase {

    public Notification build(NotificationCompat.Builder b, NotificationCompat.BuilderExtender extender) {
        // Calls super directly. Calling buildNotification on this object would come back to build
        // and recurse without end.
        return super.buildNotification(b, extender);
    }

    @Override
    public Notification buildNotification(NotificationCompat.Builder b, NotificationCompat.BuilderExtender extender) {
        return build(b, extender);
    }

    /**
     * Unless overridden, a notification reports zero actions.
     */
    public int getActionCount(Notification n) {
        return 0;
    }

    public boolean getLocalOnly(Notification n) {
        return false;
    }

    @Override
    public boolean isLocalOnly(Notification n) {
        return getLocalOnly(n);
    }

    /**
     * null unless a subclass overrides it.
     */
    public NotificationCompat.Action[] getActionArray(ArrayList<Parcelable> parcelables) {
        return null;
    }

    @Override
    public NotificationCompat.Action[] getActionsFromParcelableArrayList(ArrayList<Parcelable> parcelables) {
        return getActionArray(parcelables);
    }

    /**
     * null unless a subclass overrides it.
     */
    public ArrayList<Parcelable> toParcelableList(NotificationCompat.Action[] actions) {
        return null;
    }

    @Override
    public ArrayList<Parcelable> getParcelableArrayListForActions(NotificationCompat.Action[] actions) {
        return toParcelableList(actions);
    }
}
