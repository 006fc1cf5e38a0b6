/*
 * Moves the tapped wheel to the tapped item index, animated because the second argument is true.
 */
package unnamed;

import dy.job.EducationDetailActivity;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

public class WheelItemClickListener2 implements OnWheelClickedListener {

    final EducationDetailActivity activity;

    public WheelItemClickListener2(EducationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(WheelView wheel, int itemIndex) {
        wheel.setCurrentItem(itemIndex, true);
    }
}
