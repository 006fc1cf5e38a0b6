/*
 * Wheel change listener whose onChanged does nothing, so attaching it adds no reaction to wheel
 * movement.
 */
package unnamed;

import dy.job.EducationDetailActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class NoOpWheelChangedListener implements OnWheelChangedListener {
    final EducationDetailActivity activity;

    public NoOpWheelChangedListener(EducationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
    }
}
