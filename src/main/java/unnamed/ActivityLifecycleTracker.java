/*
 * Implements Android's activity lifecycle callbacks and passes on only two events to the held ao
 * instance. On resume it calls ao.a(sessionManager, activity), and on pause it calls
 * ao.b(sessionManager, activity). Every other callback has an empty body, so creation, start,
 * stop, destruction and state saving have no effect here.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.umeng.analytics.pro.ao;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Set once in the constructor and passed as the first argument to both static ao calls.
     */
    final ao sessionManager;

    public ActivityLifecycleTracker(ao sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ao.a(sessionManager, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ao.b(sessionManager, activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
    }
}
