/*
 * Triggers a reload of the system message list by comparing the view's scroll offset at each
 * finger lift with the offset saved at the previous lift.
 */
package unnamed;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import dy.dz.DzSystemMessagerListActivity;

public class SystemMessageTouchListener implements View.OnTouchListener
{
	DzSystemMessagerListActivity activity;

	public SystemMessageTouchListener(DzSystemMessagerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_UP:
			Log.i("aab", "lastY = " + DzSystemMessagerListActivity.getLastY(activity));
			Log.i("aab", "v.getScrollY() = " + v.getScrollY());
			// Reloads only when the view moved back up since the last lift and is above the
			// threshold; for example last 300, now 20, threshold 50 reloads.
			if (v.getScrollY() < DzSystemMessagerListActivity.getLastY(activity) && v.getScrollY() < DzSystemMessagerListActivity.getScrollThreshold(activity)) {
				DzSystemMessagerListActivity.reloadData(activity);
			}
			DzSystemMessagerListActivity.setLastY(activity, v.getScrollY());
			break;
		default:
			break;
		}
		// Returning false leaves the event to the view, so normal scrolling still happens.
		return false;
	}
}
