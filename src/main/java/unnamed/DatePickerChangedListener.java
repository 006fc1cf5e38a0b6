/*
 * Keeps two text views in step with a year wheel and a month wheel as their values change. Changes
 * are ignored while the activity's scrolling flag is true; WheelScrollListener3 sets that flag
 * while a scroll runs and refreshes the same texts when it ends.
 */
package unnamed;

import android.widget.TextView;

import dy.job.ProjectDetailActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class DatePickerChangedListener implements OnWheelChangedListener {
	
	final ProjectDetailActivity activity;
	final WheelView yearWheel;
	final int yearOffset;
	final WheelView monthWheel;
	final TextView yearText;
	final TextView monthText;
	
	public DatePickerChangedListener(ProjectDetailActivity activity,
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
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (!ProjectDetailActivity.isScrolling(activity)) {
			ProjectDetailActivity.setTimeChanged(activity, true);
			ProjectDetailActivity.setTimeChanged(activity, false);
			// Wheel indexes are zero-based. With a yearOffset of 1989, index 19 shows 2008, and
			// month index 5 shows 6.
			int year = yearWheel.getCurrentItem() + yearOffset;
			int month = monthWheel.getCurrentItem() + 1;
			yearText.setText(year + "");
			monthText.setText(month + "");
		}

	}

}
