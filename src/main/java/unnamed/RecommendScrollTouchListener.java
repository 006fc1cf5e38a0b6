/*
 * Touch listener for a scrolled view on the recommend screen. On each finger release it closes the
 * person detail view when the scroll position is below both the position at the last release and
 * the activity's minimum. It then records the current position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import dy.dz.DzRecommendActivity;

public class RecommendScrollTouchListener implements View.OnTouchListener {
    final DzRecommendActivity activity;

    public RecommendScrollTouchListener(DzRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
            if (v.getScrollY() < DzRecommendActivity.getLastY(activity)
                    && v.getScrollY() < DzRecommendActivity.getMinScrollY(activity)) {
                DzRecommendActivity.closePersonDetail(activity);
            }
            DzRecommendActivity.setLastY(activity, v.getScrollY());
            break;

        default:
            break;
        }
        // Returning false leaves the event to the view, so scrolling itself still works.
        return false;
    }

}
