/*
 * Lets the support library build NotificationCompat.Action objects and arrays through the
 * NotificationCompatBase.Action.Factory interface. build and newArray simply delegate to
 * createAction and createArray.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompatBase;
import android.support.v4.app.RemoteInput;
import android.support.v4.app.RemoteInputCompatBase;

public final class NotificationActionFactory implements NotificationCompatBase.Action.Factory {
        public NotificationActionFactory() {
        }

        @Override
        public NotificationCompatBase.Action build(int icon, CharSequence title, PendingIntent actionIntent, Bundle extras, RemoteInputCompatBase.RemoteInput[] remoteInputs) {
            return this.createAction(icon, title, actionIntent, extras, remoteInputs);
        }

        @Override
        public NotificationCompatBase.Action[] newArray(int length) {
            return this.createArray(length);
        }

        public NotificationCompat.Action createAction(int icon, CharSequence title, PendingIntent actionIntent, Bundle extras, RemoteInputCompatBase.RemoteInput[] remoteInputs) {
            // remoteInputs must have runtime type RemoteInput[], or the cast throws
            // ClassCastException; a null array passes through. The second input array is passed as
            // null.
            return new NotificationCompat.Action(icon, title, actionIntent, extras, (RemoteInput[])((RemoteInput[])remoteInputs), (RemoteInput[])null);
        }

        public NotificationCompat.Action[] createArray(int length) {
            // Returns an array of length null slots for the caller to fill.
            return new NotificationCompat.Action[length];
        }
    }
