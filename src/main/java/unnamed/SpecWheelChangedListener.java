/*
 * Wheel change listener for DzSpecActivity whose onChanged does nothing, so the changes it
 * receives have no effect.
 */
package unnamed;

import dy.dz.DzSpecActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class SpecWheelChangedListener implements OnWheelChangedListener {
	final DzSpecActivity activity;

	public SpecWheelChangedListener(DzSpecActivity activity) {
		this.activity = activity;
	}

	// Wheel changed listener
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
	}
 }
