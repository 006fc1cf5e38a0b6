/*
 * Declares a contract for building an Intent from an Activity, labelling an ActivityInfo, and
 * intercepting or dispatching an Intent for an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

public interface ActivityIntentProvider {

    Intent createIntent(Activity activity);

    String getLabel(Context context, ActivityInfo info);

    boolean interceptIntent(Activity activity, Intent intent);

    void dispatchIntent(Activity activity, Intent intent);
}
