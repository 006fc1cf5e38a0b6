/*
 * Opens the activity's time picker dialog for its time field, seeded with the current start and
 * end times.
 */
package unnamed;

import android.view.View;

import dy.dz.MoreSelectActivity;

public class TimePickerClickListener implements View.OnClickListener {
    final MoreSelectActivity activity;

    public TimePickerClickListener(MoreSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 23 and 59 are the largest hour and minute of a day. They are passed with the start and
        // end hour and minute and the title "时间表".
        MoreSelectActivity.showTimePickerDialog(this.activity, MoreSelectActivity.getTimeTextView(this.activity), 23, 59, MoreSelectActivity.getStartHour(this.activity), MoreSelectActivity.getStartMinute(this.activity), MoreSelectActivity.getEndHour(this.activity), MoreSelectActivity.getEndMinute(this.activity), "时间表");
    }
}
