/*
 * Tracks drag scrolling of a DzSpecActivity wheel and writes the settled value to a TextView once
 * scrolling stops.
 */
package unnamed;

import android.widget.TextView;

import dy.dz.DzSpecActivity;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class WheelScrollListener implements OnWheelScrollListener{
	final DzSpecActivity activity;
	final WheelView wheelView;
	final int minValue;
	final TextView valueView;

	public WheelScrollListener(DzSpecActivity activity, WheelView wheelView, int minValue, TextView valueView) {
		this.activity = activity;
		this.wheelView = wheelView;
		this.minValue = minValue;
		this.valueView = valueView;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		// This flag makes WheelValueChangedListener skip its updates while the wheel is being
		// dragged.
		DzSpecActivity.setScrolling(activity, true);
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
			DzSpecActivity.setScrolling(activity, false);
			DzSpecActivity.setWheelChanged(activity, true);
			DzSpecActivity.setWheelChanged(activity, false);
			// Item positions are offsets from minValue, so with minValue 150, item 12 shows "162".
			int index = wheelView.getCurrentItem() + minValue;
			valueView.setText("" + index);
		}

}
