/*
 * Builds notifications through the base compat helper and answers every query method with a fixed
 * empty value. buildNotification passes the builder's notification, context, title, text and one
 * more builder value to NotificationCompatBase.add, then may set one flag bit. The getters return
 * null, zero or false whatever notification is passed.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompatBase;
import android.support.v4.app.RemoteInputCompatBase;

import java.util.ArrayList;

public class NotificationImplBase implements NotificationImpl {
    @Override
    public Notification buildNotification(NotificationCompat.Builder b, NotificationCompat.BuilderExtender extender) {
        Notification result = NotificationCompatBase.add(b.mNotification, b.mContext, b.mContentTitle, b.mContentText, b.a
        );
        // When the builder's d value is above zero, bit 128 is ORed into the flags, and bits
        // already set are kept.
        if (b.d > 0) {
            result.flags |= 128;
        }
        return result;
    }

    @Override
    public Bundle getExtras(Notification n) {
        // This returns null, not an empty Bundle, so callers must check before reading extras.
        return null;
    }

    @Override
    public int getPriority(Notification n) {
        // This is always 0, whatever priority the builder had.
        return 0;
    }
    
    @Override
    public NotificationCompat.Action getAction(Notification n, int index) {
        return null;
    }

    @Override
    public NotificationCompat.Action[] getActionsFromParcelableArrayList(ArrayList<Parcelable> parcelables) {
        // Both action conversions return null, so a round trip loses all actions.
        return null;
    }

    @Override
    public ArrayList<Parcelable> getParcelableArrayListForActions(NotificationCompat.Action[] actionArray) {
        return null;
    }

    @Override
    public String getGroup(Notification n) {
        return null;
    }

    @Override
    public boolean isGroupSummary(Notification n) {
        // Every notification reads as not a group summary, and below as not local-only.
        return false;
    }

    @Override
    public String getSortKey(Notification n) {
        return null;
    }

    @Override
    public boolean isLocalOnly(Notification n) {
        return false;
    }

    @Override
    public String getCategory(Notification n) {
        return null;
    }

    @Override
    public Bundle unreadConversationToBundle(NotificationCompatBase.UnreadConversation unreadConversation) {
        return null;
    }

    @Override
    public NotificationCompatBase.UnreadConversation getUnreadConversationFromBundle(Bundle b, NotificationCompatBase.UnreadConversation.Factory factory, RemoteInputCompatBase.RemoteInput.Factory remoteInputFactory) {
        return null;
    }
}
