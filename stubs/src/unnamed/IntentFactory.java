// Stands in for support-v4's IntentCompat.IntentCompatImpl: the intents IntentCompat builds.
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

public interface IntentFactory {
    Intent createLaunchIntent(ComponentName component);

    Intent createCategoryIntent(String selectorAction, String selectorCategory);

    Intent createLaunchIntentWithFlags(ComponentName component);
}
