// Stand-in for Hyphenate chat's com.hyphenate.util.EasyUtils.
package com.hyphenate.util;

import android.app.Activity;

public class EasyUtils {
    /** True when the activity is the only one left in its task (it is the task's root). */
    public static boolean isSingleActivity(Activity activity) {
        return activity.isTaskRoot();
    }
}
