package dy.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/** The activities opened so far, so that a flow can close all but one of them. */
public class ScreenManager {

    private static ScreenManager instance;
    private final Stack<Activity> activities = new Stack<Activity>();

    public static ScreenManager getScreenManager() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popAllActivityExceptOne(Class<?> keep) {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity.getClass() != keep) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
