/*
 * Triggers a refresh when a touch is released with the view scrolled less than the activity's
 * threshold and less than at the previous release. Every release records its scroll position for
 * the next comparison.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import dy.dz.DzConnectActivity;

public class ScrollTouchListener implements View.OnTouchListener {

    final DzConnectActivity activity;

    public ScrollTouchListener(DzConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // For example, with threshold 100 and a last release at 300, releasing at 50
                // refreshes because 50 < 100 and 50 < 300. Releasing at 50 again does not, since
                // 50 is not below 50.
                if (v.getScrollY() < DzConnectActivity.getScrollThreshold(activity)
                        && v.getScrollY() < DzConnectActivity.getLastScrollY(activity)) {
                    DzConnectActivity.refresh(activity);
                }
                DzConnectActivity.setLastScrollY(activity, v.getScrollY());
                break;
        }
        // Returning false leaves the touch to the view, so scrolling keeps working.
        return false;
    }
}
