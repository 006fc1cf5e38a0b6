/*
 * Mirrors wheel scrolling in the activity's scrolling flag and writes the settled year and month
 * into two text views. While the flag is true, DatePickerChangedListener skips its updates, so the
 * finish callback here is where the texts are refreshed after a scroll.
 */
package unnamed;

import android.widget.TextView;

import dy.job.ProjectDetailActivity;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class WheelScrollListener3 implements OnWheelScrollListener {
	
	final ProjectDetailActivity activity;
	final WheelView yearWheel;
	final int yearOffset;
	final WheelView monthWheel;
	final TextView yearText;
	final TextView monthText;
	
	
	public WheelScrollListener3(ProjectDetailActivity activity,
			WheelView yearWheel, int yearOffset, WheelView monthWheel,
			TextView yearText, TextView monthText) {
		super();
		this.activity = activity;
		this.yearWheel = yearWheel;
		this.yearOffset = yearOffset;
		this.monthWheel = monthWheel;
		this.yearText = yearText;
		this.monthText = monthText;
	}


	@Override
	public void onScrollingStarted(WheelView wheel) {
		ProjectDetailActivity.setScrolling(activity, true);

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// The flag must be cleared first so that later non-scroll changes reach
		// DatePickerChangedListener again.
		ProjectDetailActivity.setScrolling(activity, false);
		ProjectDetailActivity.setTimeChanged(activity, true);
		ProjectDetailActivity.setTimeChanged(activity, false);
		// Uses the same mapping as the change listener: the year is the index plus yearOffset and
		// the month is the index plus 1, so month index 0 shows 1.
		int year = yearWheel.getCurrentItem() + yearOffset;
		int month = monthWheel.getCurrentItem() + 1;
		yearText.setText(year + "");
		monthText.setText(month + "");

	}

}
