/*
 * Touch listener for the person detail screen's scrolled view. On each finger release it logs the
 * last and current scroll positions and finishes the activity when the position is below both the
 * last recorded one and the minimum. It then stores the current position for the next release.
 */
package unnamed;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import dy.dz.DzPersonInfoActivity;

public class ScrollTouchListener3 implements View.OnTouchListener {

    final DzPersonInfoActivity activity;

    public ScrollTouchListener3(DzPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
            Log.i("aab", "lastY = " + DzPersonInfoActivity.getLastY(activity));
            Log.i("aab", "v.getScrollY() = " + v.getScrollY());
            // Example: last release at 300, minimum 100, current release at 40. Since 40 < 300 and
            // 40 < 100, the screen closes. At 150 it would stay open.
            if (v.getScrollY() < DzPersonInfoActivity.getLastY(activity)
                    && v.getScrollY() < DzPersonInfoActivity.getMinScrollY(activity)) {
                activity.finish();
            }
            DzPersonInfoActivity.setLastY(activity, v.getScrollY());
            break;

        default:
            break;
        }
        return false;
    }

}
