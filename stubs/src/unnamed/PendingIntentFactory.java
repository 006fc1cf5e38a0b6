// Stands in for support-v4's TaskStackBuilder.TaskStackBuilderImpl: makes the pending intent of a task stack.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public interface PendingIntentFactory {
    PendingIntent createPendingIntent(Context context, Intent[] intents, int requestCode, int flags, Bundle options);
}
