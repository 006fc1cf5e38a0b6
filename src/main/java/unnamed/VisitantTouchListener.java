/*
 * Reloads the visitor screen when a finger lift finds the view scrolled up since the previous lift
 * and above the activity's threshold, then saves the new offset; it returns false so the view
 * keeps handling the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import dy.dz.DzVisitantActivity;

public class VisitantTouchListener implements View.OnTouchListener
{
	DzVisitantActivity activity;

	public VisitantTouchListener(DzVisitantActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_UP:
			if (v.getScrollY() < DzVisitantActivity.getLastY(activity) && v.getScrollY() < DzVisitantActivity.getScrollThreshold(activity)) {
				DzVisitantActivity.reloadData(activity);
			}
			DzVisitantActivity.setLastY(activity, v.getScrollY());
			break;
		default:
			break;
		}
		return false;
	}
}
