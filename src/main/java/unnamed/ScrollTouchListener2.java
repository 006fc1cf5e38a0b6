/*
 * Watches finger lifts on a scrolled view and collapses the main screen's header when the scroll
 * moved back up and is below a limit. All other touch events pass through unchanged.
 */
package unnamed;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import dy.dz.DzMainActivity;

public class ScrollTouchListener2 implements View.OnTouchListener {
	
	final DzMainActivity activity;
	
	public ScrollTouchListener2(DzMainActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			Log.i("aab", "lastY = " + DzMainActivity.getLastY(activity));
			Log.i("aab", "v.getScrollY() = " + v.getScrollY());
			// Example: with a last position of 400 and a limit of 200, a position of 120 collapses
			// the header but 250 does not; the new position is saved either way.
			if (v.getScrollY() < DzMainActivity.getLastY(activity) && v.getScrollY() < DzMainActivity.getScrollLimit(activity)) {
				DzMainActivity.collapseHeader(activity);
			} 
			DzMainActivity.setLastY(activity, v.getScrollY());
			break;
		default:
			break;
		}
		// Returning false lets the view keep handling the touch and scroll normally.
		return false;
	}

}
