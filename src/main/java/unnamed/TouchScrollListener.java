/*
 * Closes ILikePersonActivity's page when a finger lifts while the view's scrollY is below both the
 * scrollY saved at the previous lift and the activity's close threshold. It then saves the current
 * scrollY for the next lift.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import dy.dz.ILikePersonActivity;

public class TouchScrollListener
        implements View.OnTouchListener {
    final ILikePersonActivity activity;

    public TouchScrollListener(ILikePersonActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Action 1 is ACTION_UP, and action 0 is ACTION_DOWN. For example, with last 300,
            // threshold 200 and current 150, the page closes. The case falls through to return
            // false, so the touch is never consumed.
            case 1:
                if (view.getScrollY() < ILikePersonActivity.getLastScrollY(this.activity) &&
                        view.getScrollY() < ILikePersonActivity.getCloseScrollY(this.activity)) {
                    ILikePersonActivity.closePage(this.activity);
                }

                ILikePersonActivity.setLastScrollY(this.activity, view.getScrollY());
            case 0:
            default:
                return false;
        }
    }
}
