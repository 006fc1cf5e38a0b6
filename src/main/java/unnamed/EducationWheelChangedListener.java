/*
 * Copies the current year and month wheel positions into two text views whenever a wheel's value
 * changes, unless the activity's shared updating flag is already set. The year is the wheel index
 * plus yearOffset, and the month is the index plus one.
 */
package unnamed;

import android.widget.TextView;

import dy.job.EducationDetailActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class EducationWheelChangedListener implements OnWheelChangedListener {
    final EducationDetailActivity activity;
    final WheelView yearWheel;
    final WheelView monthWheel;
    final int yearOffset;
    final TextView yearText;
    final TextView monthText;

    public EducationWheelChangedListener(EducationDetailActivity activity, WheelView yearWheel, int yearOffset, WheelView monthWheel, TextView yearText,
                                         TextView monthText) {
        this.activity = activity;

        this.yearWheel = yearWheel;
        this.yearOffset = yearOffset;
        this.monthWheel = monthWheel;
        this.yearText = yearText;
        this.monthText = monthText;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The updating flag lives on the activity and is shared with WheelScrollListener2, which
        // also sets and clears it.
        if (!EducationDetailActivity.isUpdatingWheel(activity)) {
            EducationDetailActivity.setUpdatingWheel(activity, true);
            EducationDetailActivity.setUpdatingWheel(activity, false);
            // Both wheels are read whichever one fired. For example, year index 3 with an offset
            // of 100 gives 103, and month index 0 gives 1 while index 11 gives 12.
            int year1 = yearWheel.getCurrentItem() + yearOffset;
            int month1 = monthWheel.getCurrentItem() + 1;
            //更新Text框内容
            yearText.setText(year1 + "");
            monthText.setText(month1 + "");
        }
    }
}
