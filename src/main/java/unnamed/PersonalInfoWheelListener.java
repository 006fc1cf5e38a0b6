/*
 * Wheel change listener bound to the personal info screen. onChanged has an empty body, so turning
 * a wheel does nothing here.
 */
package unnamed;

import dy.job.PersonalInfoActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class PersonalInfoWheelListener implements OnWheelChangedListener {
	final PersonalInfoActivity activity;
	
	public PersonalInfoWheelListener(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
	}
}
