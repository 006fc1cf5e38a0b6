/*
 * Touch listener for a scrolling view. On each finger release it shows the activity's bottom view
 * when the view has scrolled back up and is still above the activity's threshold. It then stores
 * the current scroll position in lastY for the next release.
 */
package unnamed;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import dy.dz.PositionDetailsActivity;

public class ScrollTouchListener4 implements View.OnTouchListener {

	final PositionDetailsActivity activity;
	
	public ScrollTouchListener4(final PositionDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			Log.i("aab", "lastY = " + activity.lastY);
			Log.i("aab", "v.getScrollY() = " + v.getScrollY());
			// For example, with lastY 500 and a threshold of 400, a release at 300 shows the view,
			// while a release at 450 does not.
			if ((v.getScrollY() < activity.lastY)
					&& v.getScrollY() < activity.scrollThreshold) {
				activity.showBottomView();
			}
			// remember the position for the next release
			activity.lastY = v.getScrollY();
			break;
		default:
			break;
		}
		// Returning false leaves the touch unconsumed, so the view still scrolls normally.
		return false;
	}
}
