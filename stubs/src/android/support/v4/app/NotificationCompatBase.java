// Stand-in for support-v4's android.support.v4.app.NotificationCompatBase (absent from 19.1.0).
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

public class NotificationCompatBase {

    /** Fills the base notification with title, text and content intent. */
    public static Notification add(Notification n, Context context, CharSequence title, CharSequence text, PendingIntent contentIntent) {
        // This stub ignores context and only writes title and text into n.extras, whereas the
        // support library's add fills the notification through setLatestEventInfo.
        n.extras.putCharSequence(Notification.EXTRA_TITLE, title);
        n.extras.putCharSequence(Notification.EXTRA_TEXT, text);
        n.contentIntent = contentIntent;
        return n;
    }

    public abstract static class Action {
        public abstract int getIcon();

        public abstract CharSequence getTitle();

        public abstract PendingIntent getActionIntent();

        public abstract Bundle getExtras();

        public abstract RemoteInputCompatBase.RemoteInput[] getRemoteInputs();

        public interface Factory {
            Action build(int icon, CharSequence title, PendingIntent actionIntent, Bundle extras, RemoteInputCompatBase.RemoteInput[] remoteInputs);

            Action[] newArray(int length);
        }
    }

    public abstract static class UnreadConversation {
        public interface Factory {
            UnreadConversation build(String[] messages, RemoteInputCompatBase.RemoteInput remoteInput, PendingIntent replyPendingIntent, PendingIntent readPendingIntent, String[] participants, long latestTimestamp);
        }
    }
}
