/*
 * Moves a wheel to the item the user taps. Passing true to setCurrentItem makes the wheel animate
 * to the item instead of jumping.
 */
package unnamed;

import dy.dz.AddRecruitActivityV2;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

public class RecruitWheelClickListener implements OnWheelClickedListener {

    final AddRecruitActivityV2 activity;

    public RecruitWheelClickListener(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(WheelView wheel, int itemIndex) {
        wheel.setCurrentItem(itemIndex, true);
    }
}
