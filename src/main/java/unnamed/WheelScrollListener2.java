/*
 * Tracks scrolling on the education detail wheels and, when scrolling stops, writes the year and
 * month wheel values into two text views. The year is the index plus yearOffset and the month is
 * the index plus one, the same as in EducationWheelChangedListener, but without the updating-flag
 * check.
 */
package unnamed;

import android.widget.TextView;

import dy.job.EducationDetailActivity;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class WheelScrollListener2 implements OnWheelScrollListener {
    final EducationDetailActivity activity;
    final WheelView yearWheel;
    final WheelView monthWheel;
    final int yearOffset;
    final TextView yearText;
    final TextView monthText;

    public WheelScrollListener2(EducationDetailActivity activity, WheelView yearWheel, int yearOffset, WheelView monthWheel, TextView yearText, TextView
            monthText) {
        this.activity = activity;

        this.yearWheel = yearWheel;
        this.yearOffset = yearOffset;
        this.monthWheel = monthWheel;
        this.yearText = yearText;
        this.monthText = monthText;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        // The shared scrolling flag is raised here and lowered again in onScrollingFinished.
        EducationDetailActivity.setScrolling(activity, true);
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

        EducationDetailActivity.setScrolling(activity, false);
        // The updating flag is set and cleared back to back, so it is false by the time the texts
        // are written.
        EducationDetailActivity.setUpdatingWheel(activity, true);
        EducationDetailActivity.setUpdatingWheel(activity, false);
        // Year index 3 with an offset of 100 gives 103, and month index 5 gives 6.
        int year = yearWheel.getCurrentItem() + yearOffset;
        int month = monthWheel.getCurrentItem() + 1;
        //更新Text框内容
        yearText.setText(year + "");
        monthText.setText(month + "");
    }
}
