/*
 * Touch listener that reacts only to ACTION_UP. It refreshes when the scroll position is lower
 * than at the previous release and also below the activity's threshold, then records the current
 * position as the new last value. Returning false leaves the event to the view's normal handling.
 */
package unnamed;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import dy.dz.NearPeopleListActivity;

public class NearPeopleTouchListener implements View.OnTouchListener {
    final NearPeopleListActivity activity;

    public NearPeopleTouchListener(NearPeopleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                Log.i("aab", "lastY = " + NearPeopleListActivity.getLastY(activity));
                Log.i("aab", "v.getScrollY() = " + v.getScrollY());
                // Example: with lastY 300 and threshold 100, a release at 40 refreshes, while a
                // release at 150 does not.
                if (v.getScrollY() < NearPeopleListActivity.getLastY(activity)
                        && v.getScrollY() < NearPeopleListActivity.getScrollThreshold(activity)) {
                    NearPeopleListActivity.refresh(activity);
                }
                NearPeopleListActivity.setLastY(activity, v.getScrollY());
                break;
        }
        return false;
    }
}
