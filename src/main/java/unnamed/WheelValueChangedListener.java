/*
 * Writes a DzSpecActivity wheel's current value to a TextView on each change that happens outside
 * a scroll.
 */
package unnamed;

import android.widget.TextView;

import dy.dz.DzSpecActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class WheelValueChangedListener implements OnWheelChangedListener {
	final DzSpecActivity activity;
	final WheelView wheelView;
	final int minValue;
	final TextView valueView;

	public WheelValueChangedListener(DzSpecActivity activity, WheelView wheelView, int minValue, TextView valueView) {
		this.activity = activity;
		this.wheelView = wheelView;
		this.minValue = minValue;
		this.valueView = valueView;
	}

	 @Override
	 public void onChanged(WheelView wheel, int oldValue, int newValue) {
			// During a scroll the update is left to WheelScrollListener.onScrollingFinished, which
			// writes the same value once.
			if (!DzSpecActivity.isScrolling(activity)) {
				DzSpecActivity.setWheelChanged(activity, true);
				DzSpecActivity.setWheelChanged(activity, false);
				// The value is read from wheelView, not from newValue; with minValue 30 and item
				// 35 it shows "65".
				int index = wheelView.getCurrentItem() + minValue;
				valueView.setText("" + index);
			}
		}
}
