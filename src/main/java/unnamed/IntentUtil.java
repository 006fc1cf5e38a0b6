/*
 * Static helpers that wrap Intent's factory methods, building a main-activity intent or a
 * restart-task intent for the given component.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

class IntentUtil {
    public static Intent mainActivityIntent(ComponentName call) {
        return Intent.makeMainActivity(call);
    }

    public static Intent restartTaskIntent(ComponentName call) {
        return Intent.makeRestartActivityTask(call);
    }
}
