// Stands in for support-v4's NavUtils.NavUtilsImplBase: an activity's parent comes from its
// "android.support.PARENT_ACTIVITY" meta-data in the manifest.
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public class IntentResolverBase {

    public Intent getParentActivityIntent(Activity activity) {
        String parent;
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            parent = getParentActivityName(activity, info);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return parent == null ? null : new Intent().setComponent(new ComponentName(activity, parent));
    }

    /** An activity opened by anything but a launch of the app goes up into a new task. */
    public boolean shouldUpRecreateTask(Activity activity, Intent upIntent) {
        String action = activity.getIntent().getAction();
        return action != null && !action.equals(Intent.ACTION_MAIN);
    }

    public void navigateUpTo(Activity activity, Intent upIntent) {
        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(upIntent);
        activity.finish();
    }

    public String getParentActivityName(Context context, ActivityInfo info) {
        String parent = info.metaData == null ? null : info.metaData.getString("android.support.PARENT_ACTIVITY");
        return parent != null && parent.startsWith(".") ? context.getPackageName() + parent : parent;
    }
}
