// Stand-in for support-v4's android.support.v4.app.NotificationCompatKitKat (absent from 19.1.0):
// builds on the platform Notification.Builder; local-only, group and sort key travel in extras.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class NotificationCompatKitKat {
    static final String EXTRA_LOCAL_ONLY = "android.support.localOnly";
    static final String EXTRA_GROUP_KEY = "android.support.groupKey";
    static final String EXTRA_GROUP_SUMMARY = "android.support.isGroupSummary";
    static final String EXTRA_SORT_KEY = "android.support.sortKey";

    public static class Builder implements NotificationBuilderWithActions {
        final Notification.Builder b;
        final Bundle extras = new Bundle();

        public Builder(Context context, Notification n, CharSequence contentTitle, CharSequence contentText, CharSequence contentInfo,
                RemoteViews tickerView, int number, PendingIntent contentIntent, PendingIntent fullScreenIntent, Bitmap largeIcon,
                int progressMax, int progress, boolean progressIndeterminate, boolean showWhen, boolean useChronometer, int priority,
                CharSequence subText, boolean localOnly, ArrayList<String> people, Bundle extras, String groupKey,
                boolean groupSummary, String sortKey) {
            // Sound, vibration, lights, defaults, only-alert-once and the content view of n are
            // not copied here, whereas the support library's builder copies them from n.
            b = new Notification.Builder(context)
                    .setWhen(n.when)
                    .setShowWhen(showWhen)
                    .setSmallIcon(n.icon, n.iconLevel)
                    .setTicker(n.tickerText, tickerView)
                    .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                    .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setContentInfo(contentInfo)
                    .setSubText(subText)
                    .setContentIntent(contentIntent)
                    .setDeleteIntent(n.deleteIntent)
                    .setFullScreenIntent(fullScreenIntent, (n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                    .setLargeIcon(largeIcon)
                    .setNumber(number)
                    .setUsesChronometer(useChronometer)
                    .setPriority(priority)
                    .setProgress(progressMax, progress, progressIndeterminate);
            if (extras != null) {
                this.extras.putAll(extras);
            }
            if (people != null && !people.isEmpty()) {
                this.extras.putStringArray(Notification.EXTRA_PEOPLE, people.toArray(new String[people.size()]));
            }
            this.extras.putBoolean(EXTRA_LOCAL_ONLY, localOnly);
            this.extras.putString(EXTRA_GROUP_KEY, groupKey);
            this.extras.putBoolean(EXTRA_GROUP_SUMMARY, groupSummary);
            this.extras.putString(EXTRA_SORT_KEY, sortKey);
        }

        @Override
        public void addAction(NotificationCompatBase.Action action) {
            // The action's extras and remote inputs are dropped, whereas the support library's
            // KitKat builder keeps them in the notification's extras so they can be read back.
            b.addAction(action.getIcon(), action.getTitle(), action.getActionIntent());
        }

        @Override
        public Notification.Builder getBuilder() {
            return b;
        }

        @Override
        public Notification build() {
            b.setExtras(extras);
            return b.build();
        }
    }

    public static Bundle a(Notification n) {
        return n.extras;
    }

    public static int b(Notification n) {
        return n.actions != null ? n.actions.length : 0;
    }

    public static NotificationCompatBase.Action a(Notification n, int index, NotificationCompatBase.Action.Factory actionFactory,
            RemoteInputCompatBase.RemoteInput.Factory remoteInputFactory) {
        Notification.Action action = n.actions[index];
        // Extras and remote inputs always come back null here, whereas the support library
        // rebuilds them from the notification's extras.
        return actionFactory.build(action.icon, action.title, action.actionIntent, null, null);
    }

    public static boolean c(Notification n) {
        return n.extras.getBoolean(EXTRA_LOCAL_ONLY);
    }

    public static String d(Notification n) {
        return n.extras.getString(EXTRA_GROUP_KEY);
    }

    public static boolean e(Notification n) {
        return n.extras.getBoolean(EXTRA_GROUP_SUMMARY);
    }

    public static String f(Notification n) {
        return n.extras.getString(EXTRA_SORT_KEY);
    }
}
