/*
 * Builds a PendingIntent for an activity stack whose first activity starts in a fresh task placed
 * over the home screen. The flagged copy replaces intents[0], and the array is then passed to
 * PendingIntentHelper.obtainActivities.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NewTaskPendingIntentFactory implements PendingIntentFactory {
  @Override public PendingIntent createPendingIntent(Context context, Intent[] intents,
      int requestCode, int flags, Bundle options) {

    // Copying leaves the caller's Intent object unchanged, though the array slot is replaced; an
    // empty array throws here. NEW_TASK with CLEAR_TASK empties any existing task before launch.
    intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TASK
        | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

    return PendingIntentHelper.obtainActivities(context, requestCode, intents, flags);
  }
}
