/*
 * Wheel change listener that takes no action when a wheel changes; it only holds the activity
 * passed at construction.
 */
package unnamed;

import dy.job.ProjectDetailActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class EmptyWheelChangedListener2 implements OnWheelChangedListener {
	
	final ProjectDetailActivity activity;
	
	public EmptyWheelChangedListener2(ProjectDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

	}

}
