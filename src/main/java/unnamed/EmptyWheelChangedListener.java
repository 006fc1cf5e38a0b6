/*
 * A wheel change listener with an empty callback. A wheel it is attached to changes value without
 * this listener updating any text or form field.
 */
package unnamed;

import dy.dz.AddRecruitActivityV2;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class EmptyWheelChangedListener implements OnWheelChangedListener {

    final AddRecruitActivityV2 activity;

    public EmptyWheelChangedListener(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }
}
