// Stand-in for support-v4's android.support.v4.app.NotificationCompatApi20 (absent from 19.1.0):
// the KitKat builder plus the platform's local-only, group, sort key and actions with remote inputs.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.RemoteViews;

import java.util.ArrayList;

import unnamed.RemoteInputCompatUtils;

public class NotificationCompatApi20 {

    public static class Builder extends NotificationCompatKitKat.Builder {
        public Builder(Context context, Notification n, CharSequence contentTitle, CharSequence contentText, CharSequence contentInfo,
                RemoteViews tickerView, int number, PendingIntent contentIntent, PendingIntent fullScreenIntent, Bitmap largeIcon,
                int progressMax, int progress, boolean progressIndeterminate, boolean showWhen, boolean useChronometer, int priority,
                CharSequence subText, boolean localOnly, ArrayList<String> people, Bundle extras, String groupKey,
                boolean groupSummary, String sortKey) {
            super(context, n, contentTitle, contentText, contentInfo, tickerView, number, contentIntent, fullScreenIntent, largeIcon,
                    progressMax, progress, progressIndeterminate, showWhen, useChronometer, priority, subText, localOnly, people,
                    extras, groupKey, groupSummary, sortKey);
            // Because the KitKat superclass also stores local-only, group and sort key under its
            // android.support extras keys, which build() attaches, a built notification carries
            // them both as platform fields and in extras; the support library's API 20 builder
            // sets only the platform fields.
            b.setLocalOnly(localOnly).setGroup(groupKey).setGroupSummary(groupSummary).setSortKey(sortKey);
        }

        @Override
        public void addAction(NotificationCompatBase.Action action) {
            b.addAction(toPlatform(action));
        }
    }

    static Notification.Action toPlatform(NotificationCompatBase.Action action) {
        Notification.Action.Builder builder = new Notification.Action.Builder(action.getIcon(), action.getTitle(), action.getActionIntent());
        if (action.getRemoteInputs() != null) {
            for (android.app.RemoteInput input : RemoteInputCompatUtils.fromCompat(action.getRemoteInputs())) {
                builder.addRemoteInput(input);
            }
        }
        if (action.getExtras() != null) {
            builder.addExtras(action.getExtras());
        }
        return builder.build();
    }

    static NotificationCompatBase.Action fromPlatform(Notification.Action action, NotificationCompatBase.Action.Factory actionFactory,
            RemoteInputCompatBase.RemoteInput.Factory remoteInputFactory) {
        android.app.RemoteInput[] inputs = action.getRemoteInputs();
        RemoteInputCompatBase.RemoteInput[] compatInputs = null;
        if (inputs != null) {
            compatInputs = remoteInputFactory.newArray(inputs.length);
            for (int i = 0; i < inputs.length; i++) {
                compatInputs[i] = remoteInputFactory.build(inputs[i].getResultKey(), inputs[i].getLabel(), inputs[i].getChoices(),
                        inputs[i].getAllowFreeFormInput(), inputs[i].getExtras());
            }
        }
        return actionFactory.build(action.icon, action.title, action.actionIntent, action.getExtras(), compatInputs);
    }

    public static NotificationCompatBase.Action a(Notification n, int index, NotificationCompatBase.Action.Factory actionFactory,
            RemoteInputCompatBase.RemoteInput.Factory remoteInputFactory) {
        return fromPlatform(n.actions[index], actionFactory, remoteInputFactory);
    }

    public static NotificationCompatBase.Action[] a(ArrayList<Parcelable> parcelables, NotificationCompatBase.Action.Factory actionFactory,
            RemoteInputCompatBase.RemoteInput.Factory remoteInputFactory) {
        if (parcelables == null) {
            return null;
        }
        NotificationCompatBase.Action[] actions = actionFactory.newArray(parcelables.size());
        for (int i = 0; i < actions.length; i++) {
            actions[i] = fromPlatform((Notification.Action) parcelables.get(i), actionFactory, remoteInputFactory);
        }
        return actions;
    }

    public static ArrayList<Parcelable> a(NotificationCompatBase.Action[] actions) {
        if (actions == null) {
            return null;
        }
        ArrayList<Parcelable> parcelables = new ArrayList<Parcelable>(actions.length);
        for (NotificationCompatBase.Action action : actions) {
            parcelables.add(toPlatform(action));
        }
        return parcelables;
    }

    public static boolean a(Notification n) {
        return (n.flags & Notification.FLAG_LOCAL_ONLY) != 0;
    }

    public static String b(Notification n) {
        return n.getGroup();
    }

    public static boolean c(Notification n) {
        return (n.flags & Notification.FLAG_GROUP_SUMMARY) != 0;
    }

    public static String d(Notification n) {
        return n.getSortKey();
    }
}
