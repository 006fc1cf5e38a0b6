/*
 * Builds and reads notifications through NotificationCompatKitKat. build copies the compat
 * builder's state into a NotificationCompatKitKat.Builder and lets the extender finish it. Each
 * reader forwards the notification to a static NotificationCompatKitKat helper and returns its
 * result.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompatKitKat;
import android.support.v4.app.RemoteInput;

public class KitKatNotificationImpl extends BaseNotificationImpl {

    @Override
    public Notification build(NotificationCompat.Builder b, NotificationCompat.BuilderExtender extender) {
        // The builder's fields are passed by position, so their order must match the Builder
        // constructor's parameter list.
        NotificationCompatKitKat.Builder builder = new NotificationCompatKitKat.Builder(b.mContext, b.mNotification, b.mContentTitle, b.mContentText, b.mContentInfo, b.c, b.mNumber, b.a, b.b, b.mLargeIcon, b.f, b.g, b.h, b.e, b.mUseChronometer, b.d, b.mSubText, b.l, b.mPeople, b.n, b.i, b.j, b.k);
        // Actions, then the style, are added to the platform builder before the extender produces
        // the Notification from both builders.
        NotificationCompat.a(builder, b.mActions);
        NotificationCompat.a(builder, b.mStyle);
        return extender.build(b, builder);
    }

    @Override
    public Bundle getExtras(Notification notification) {
        return NotificationCompatKitKat.a(notification);
    }

    @Override
    public int getActionCount(Notification notification) {
        return NotificationCompatKitKat.b(notification);
    }

    @Override
    public NotificationCompat.Action getAction(Notification notification, int i) {
        // The action is looked up by index i with the Action and RemoteInput factories, and the
        // helper's result is cast to NotificationCompat.Action.
        return (NotificationCompat.Action) NotificationCompatKitKat.a(notification, i, NotificationCompat.Action.FACTORY, RemoteInput.FACTORY);
    }

    @Override
    public boolean getLocalOnly(Notification notification) {
        return NotificationCompatKitKat.c(notification);
    }

    @Override
    public String getGroup(Notification notification) {
        return NotificationCompatKitKat.d(notification);
    }

    @Override
    public boolean isGroupSummary(Notification notification) {
        return NotificationCompatKitKat.e(notification);
    }

    @Override
    public String getSortKey(Notification notification) {
        return NotificationCompatKitKat.f(notification);
    }
}
