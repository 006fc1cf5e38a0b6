/*
 * Tracks scrolling of the start and end time wheels for AddRecruitActivityV2. Scroll start sets
 * the activity's job-detail flag, which makes RecruitWheelChangedListener skip its updates. Scroll
 * finish clears the flag and writes the four wheels' values into four text views: hours as they
 * are, minutes in steps of 15.
 */
package unnamed;

import android.widget.TextView;

import dy.dz.AddRecruitActivityV2;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class RecruitWheelScrollListener implements OnWheelScrollListener {

    final AddRecruitActivityV2 activity;
    final WheelView startHourWheel;
    final WheelView startMinuteWheel;
    final WheelView endHourWheel;
    final WheelView endMinuteWheel;
    final TextView startHourText;
    final TextView startMinuteText;
    final TextView endHourText;
    final TextView endMinuteText;

    public RecruitWheelScrollListener(AddRecruitActivityV2 activity, WheelView startHourWheel, WheelView startMinuteWheel, WheelView endHourWheel, WheelView endMinuteWheel, TextView startHourText, TextView startMinuteText, TextView endHourText, TextView endMinuteText) {
        this.activity = activity;
        this.startHourWheel = startHourWheel;
        this.startMinuteWheel = startMinuteWheel;
        this.endHourWheel = endHourWheel;
        this.endMinuteWheel = endMinuteWheel;
        this.startHourText = startHourText;
        this.startMinuteText = startMinuteText;
        this.endHourText = endHourText;
        this.endMinuteText = endMinuteText;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

        // The flag stays true until onScrollingFinished clears it.
        AddRecruitActivityV2.setJobDetailChanged(activity,true);

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

        AddRecruitActivityV2.setJobDetailChanged(activity,false);
        AddRecruitActivityV2.setMerchantSelected(activity, true);
        AddRecruitActivityV2.setMerchantSelected(activity, false);

        // The hour is the index times one and the minute is the index times 15; for example, hour
        // index 9 and minute index 3 give 9 and 45.
        int startHourValue = startHourWheel.getCurrentItem() * 1;
        int startMinuteValue = startMinuteWheel.getCurrentItem() * 15;
        int endHourValue = endHourWheel.getCurrentItem() * 1;
        int endMinuteValue = endMinuteWheel.getCurrentItem() * 15;

        startHourText.setText(startHourValue + "");
        if (startMinuteValue == 0) {
            // A zero minute is written as "00", while non-zero minutes are written unpadded, so
            // index 1 gives "15". Hours are never padded, so hour 7 shows "7".
            startMinuteText.setText(0 + "" + startMinuteValue);
        } else {
            startMinuteText.setText(startMinuteValue + "");
        }

        endHourText.setText(endHourValue + "");
        if (endMinuteValue == 0) {
            endMinuteText.setText(0 + "" + endMinuteValue);
        } else {
            endMinuteText.setText(endMinuteValue + "");
        }
    }
}
