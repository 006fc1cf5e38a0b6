/*
 * Reacts to a value change on the start and end time wheels by turning each wheel's current index
 * into hours or minutes and writing the results to the two text views.
 */
package unnamed;

import android.widget.TextView;

import dy.dz.AddRecruitActivityV2;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class RecruitWheelChangedListener implements OnWheelChangedListener {

    final AddRecruitActivityV2 activity;
    final WheelView startHourWheel;
    final WheelView startMinuteWheel;
    final WheelView endHourWheel;
    final WheelView endMinuteWheel;
    final TextView startText;
    final TextView endText;

    public RecruitWheelChangedListener(AddRecruitActivityV2 activity, WheelView startHourWheel, WheelView startMinuteWheel, WheelView endHourWheel, WheelView endMinuteWheel, TextView startText, TextView endText) {
        this.activity = activity;
        this.startHourWheel = startHourWheel;
        this.startMinuteWheel = startMinuteWheel;
        this.endHourWheel = endHourWheel;
        this.endMinuteWheel = endMinuteWheel;
        this.startText = startText;
        this.endText = endText;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        // RecruitWheelScrollListener holds this flag true from scroll start to scroll finish.
        // Changes during a drag are therefore skipped here, and the finish callback writes the
        // texts instead.
        if (!AddRecruitActivityV2.isJobDetailChanged(activity)) {

            AddRecruitActivityV2.setMerchantSelected(activity, true);
            AddRecruitActivityV2.setMerchantSelected(activity, false);

            int startHourValue = startHourWheel.getCurrentItem() * 1;
            // Hour wheels map index to value one to one, while minute wheels step by 15; for
            // example, index 2 gives 30.
            int startMinuteValue = startMinuteWheel.getCurrentItem() * 15;
            int endHourValue = endHourWheel.getCurrentItem() * 1;
            int endMinuteValue = endMinuteWheel.getCurrentItem() * 15;

            startText.setText(startHourValue + "");
            endText.setText(startMinuteValue + "");

            startText.setText(endHourValue + "");
            endText.setText(endMinuteValue + "");
        }

    }
}
