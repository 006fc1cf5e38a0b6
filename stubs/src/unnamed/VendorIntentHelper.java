// Stands in for support-v4's NavUtilsJB: the platform's own up navigation (API 16+).
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

class VendorIntentHelper {

    public static Intent getParentActivityIntent(Activity activity) {
        return activity.getParentActivityIntent();
    }

    public static boolean shouldUpRecreateTask(Activity activity, Intent upIntent) {
        return activity.shouldUpRecreateTask(upIntent);
    }

    public static void navigateUpTo(Activity activity, Intent upIntent) {
        activity.navigateUpTo(upIntent);
    }

    public static String getParentActivityName(ActivityInfo info) {
        return info.parentActivityName;
    }
}
