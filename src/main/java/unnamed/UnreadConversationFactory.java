/*
 * Supplies NotificationCompat with car unread conversations. build takes the message texts, the
 * reply input, the reply and read intents, the participants and the latest timestamp, and passes
 * them unchanged to createUnreadConversation. That method wraps them in a
 * NotificationCompat.CarExtender.UnreadConversation.
 */
package unnamed;

import android.app.PendingIntent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompatBase;
import android.support.v4.app.RemoteInput;
import android.support.v4.app.RemoteInputCompatBase;

public final class UnreadConversationFactory implements NotificationCompatBase.UnreadConversation.Factory {

    @Override
    public NotificationCompatBase.UnreadConversation build(String[] messages, RemoteInputCompatBase.RemoteInput remoteInput, PendingIntent replyPendingIntent, PendingIntent readPendingIntent, String[] participants, long latestTimestamp) {
        return createUnreadConversation(messages, remoteInput, replyPendingIntent, readPendingIntent, participants, latestTimestamp);
    }

    public NotificationCompat.CarExtender.UnreadConversation createUnreadConversation(String[] messages, RemoteInputCompatBase.RemoteInput remoteInput, PendingIntent replyIntent, PendingIntent readIntent, String[] participants, long latestTimestamp) {
        // The base remote input type is cast to the support RemoteInput that the constructor
        // takes, so the input passed in must be that subclass or the cast throws
        // ClassCastException.
        return new NotificationCompat.CarExtender.UnreadConversation(messages, (RemoteInput)remoteInput, replyIntent, readIntent, participants, latestTimestamp);
    }
}
