// Stand-in for support-v4's android.support.v4.app.NotificationCompat, replacing the 19.1.0 jar's
// class (which lacks the members the first commit's notification internals use). build() goes
// through the first commit's impl classes in package unnamed.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

import unnamed.BaseNotificationImpl;
import unnamed.KitKatNotificationImpl;
import unnamed.NotificationActionFactory;
import unnamed.NotificationCompatImpl;
import unnamed.NotificationImplApi20;
import unnamed.NotificationImplBase;
import unnamed.UnreadConversationFactory;

public class NotificationCompat {
    static final NotificationCompatImpl IMPL = Build.VERSION.SDK_INT >= 20 ? new NotificationImplApi20()
            : Build.VERSION.SDK_INT >= 19 ? new KitKatNotificationImpl()
            : Build.VERSION.SDK_INT >= 16 ? new BaseNotificationImpl() : new NotificationImplBase();

    /** Adds the compat actions to a platform-backed builder. */
    public static void a(NotificationBuilderWithActions builder, ArrayList<Action> actions) {
        for (Action action : actions) {
            builder.addAction(action);
        }
    }

    /** Applies the style, if any, to a platform-backed builder. */
    public static void a(NotificationBuilderWithActions builder, Style style) {
        if (style != null) {
            style.apply(builder.getBuilder());
        }
    }

    /**
     * Has setters only for icon, title, text, progress and actions; the support library's Builder
     * has setters for the other fields too, which here only direct field writes fill.
     */
    public static class Builder {
        public Context mContext;
        public Notification mNotification = new Notification();
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public CharSequence mContentInfo;
        public CharSequence mSubText;
        public Bitmap mLargeIcon;
        public int mNumber;
        public boolean mUseChronometer;
        public ArrayList<String> mPeople = new ArrayList<String>();
        public ArrayList<Action> mActions = new ArrayList<Action>();
        public Style mStyle;
        /** content intent */
        public PendingIntent a;
        /** full-screen intent */
        public PendingIntent b;
        /** ticker view */
        public RemoteViews c;
        /** priority */
        public int d;
        /** show when */
        public boolean e = true;
        /** progress max, progress, indeterminate */
        public int f;
        public int g;
        public boolean h;
        /** group key, group summary, sort key, local only */
        public String i;
        public boolean j;
        public String k;
        public boolean l;
        /** extras */
        public Bundle n;

        public Builder(Context context) {
            mContext = context;
            mNotification.when = System.currentTimeMillis();
        }

        public Builder setSmallIcon(int icon) {
            mNotification.icon = icon;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            // Kept as given, whereas the support library's setter trims a title longer than 5120
            // characters.
            mContentTitle = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            mContentText = text;
            return this;
        }

        public Builder setProgress(int max, int progress, boolean indeterminate) {
            f = max;
            g = progress;
            h = indeterminate;
            return this;
        }

        public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
            mActions.add(new Action(icon, title, intent));
            return this;
        }

        public Notification build() {
            return IMPL.buildNotification(this, new BuilderExtender());
        }
    }

    /** Turns the filled platform-backed builder into the notification. */
    public static class BuilderExtender {
        public Notification build(Builder b, NotificationBuilderWithActions builder) {
            return builder.build();
        }
    }

    public abstract static class Style {
        abstract void apply(Notification.Builder builder);
    }

    public static class Action extends NotificationCompatBase.Action {
        public static final NotificationCompatBase.Action.Factory FACTORY = new NotificationActionFactory();
        public int icon;
        public CharSequence title;
        public PendingIntent actionIntent;
        private final Bundle extras;
        private final RemoteInput[] remoteInputs;

        public Action(int icon, CharSequence title, PendingIntent intent) {
            this(icon, title, intent, new Bundle(), null, null);
        }

        /** dataOnlyInputs: inputs that take no text; none are kept apart here. */
        public Action(int icon, CharSequence title, PendingIntent intent, Bundle extras, RemoteInput[] remoteInputs, RemoteInput[] dataOnlyInputs) {
            this.icon = icon;
            this.title = title;
            this.actionIntent = intent;
            this.extras = extras != null ? extras : new Bundle();
            this.remoteInputs = remoteInputs;
        }

        @Override
        public int getIcon() {
            return icon;
        }

        @Override
        public CharSequence getTitle() {
            return title;
        }

        @Override
        public PendingIntent getActionIntent() {
            return actionIntent;
        }

        @Override
        public Bundle getExtras() {
            return extras;
        }

        @Override
        public RemoteInput[] getRemoteInputs() {
            return remoteInputs;
        }
    }

    /**
     * Only holds the unread conversation: unlike the support library, there is no extend step, and
     * the conversation has no getters or Builder.
     */
    public static class CarExtender {
        public static class UnreadConversation extends NotificationCompatBase.UnreadConversation {
            static final NotificationCompatBase.UnreadConversation.Factory FACTORY = new UnreadConversationFactory();
            final String[] messages;
            final RemoteInput remoteInput;
            final PendingIntent replyPendingIntent;
            final PendingIntent readPendingIntent;
            final String[] participants;
            final long latestTimestamp;

            public UnreadConversation(String[] messages, RemoteInput remoteInput, PendingIntent replyPendingIntent, PendingIntent readPendingIntent, String[] participants, long latestTimestamp) {
                this.messages = messages;
                this.remoteInput = remoteInput;
                this.replyPendingIntent = replyPendingIntent;
                this.readPendingIntent = readPendingIntent;
                this.participants = participants;
                this.latestTimestamp = latestTimestamp;
            }
        }
    }
}
