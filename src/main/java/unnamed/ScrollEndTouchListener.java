/*
 * Watches for the finger lifting from a scrollable view and closes the panel when the view was
 * scrolled back up below a threshold.
 */
package unnamed;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import dy.dz.RemarkablePeopleActivity;

public class ScrollEndTouchListener implements View.OnTouchListener {

    final RemarkablePeopleActivity activity;

    public ScrollEndTouchListener(RemarkablePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                Log.i("aab", "lastY = " + RemarkablePeopleActivity.getLastY(activity));
                Log.i("aab", "v.getScrollY() = " + v.getScrollY());
                // Closes only when the scroll offset is both smaller than at the previous lift and
                // below the threshold; e.g. lastY 300 and threshold 200 close at scrollY 150 but
                // not at 250.
                if ((v.getScrollY() < RemarkablePeopleActivity.getLastY(activity) && v.getScrollY() < RemarkablePeopleActivity.getCloseThreshold(activity))) {
                    RemarkablePeopleActivity.closePanel(activity);
                }
                // lastY is updated on each lift, whether or not the panel closed.
                RemarkablePeopleActivity.setLastY(activity, v.getScrollY());
        }
        // Returning false leaves the event to the view, so scrolling keeps working.
        return false;
    }
}
