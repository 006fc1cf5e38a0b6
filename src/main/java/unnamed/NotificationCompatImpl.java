/*
 * Declares what a notification-compat implementation supplies. It reads fields such as extras,
 * priority, group, sort key and category from a Notification. It builds a Notification from a
 * Builder with an extender, and converts actions and unread conversations to and from Bundles and
 * Parcelable lists.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompatBase;
import android.support.v4.app.RemoteInputCompatBase;

import java.util.ArrayList;

public interface NotificationCompatImpl {
    Bundle getExtras(Notification paramNotification);
    Notification buildNotification(NotificationCompat.Builder paramBuilder, NotificationCompat.BuilderExtender paramBuilderExtender);
    NotificationCompat.Action getAction(Notification paramNotification, int paramInt);
    NotificationCompat.Action[] getActionsFromParcelableArrayList(ArrayList<Parcelable> paramArrayList);
    Bundle unreadConversationToBundle(NotificationCompatBase.UnreadConversation paramUnreadConversation);
    /**
     * This method and getActionsFromParcelableArrayList convert in opposite directions between
     * action arrays and Parcelable lists.
     */
    ArrayList<Parcelable> getParcelableArrayListForActions(NotificationCompat.Action[] paramArrayOfAction);
    /**
     * The two factories build the conversation and its remote-input objects when the conversation
     * is rebuilt from a Bundle.
     */
    NotificationCompatBase.UnreadConversation getUnreadConversationFromBundle(Bundle paramBundle, NotificationCompatBase.UnreadConversation.Factory paramFactory, RemoteInputCompatBase.RemoteInput.Factory paramFactory1);
    int getPriority(Notification paramNotification);
    String getGroup(Notification paramNotification);
    String getSortKey(Notification paramNotification);
    String getCategory(Notification paramNotification);
    boolean isGroupSummary(Notification paramNotification);
    boolean isLocalOnly(Notification paramNotification);
}
