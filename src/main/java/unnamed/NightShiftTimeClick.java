/*
 * Shows the time picker labelled for the night shift, seeded with the start and end times already
 * stored on the activity; unlike the day-shift listener, it does not re-read them from position
 * info first.
 */
package unnamed;

import android.view.View;

import dy.dz.EditRecruitActivity;

class NightShiftTimeClick implements View.OnClickListener{
  final WorkShiftItemClick parent;
  NightShiftTimeClick(WorkShiftItemClick parent) { this.parent = parent; }
  @Override
  public void onClick(View v) {
    EditRecruitActivity.showTimePickerDialog(parent.activity, EditRecruitActivity.getTimePickerView(parent.activity), 23, 3, EditRecruitActivity.getStartHour(parent.activity),EditRecruitActivity.getStartMinute(parent.activity),EditRecruitActivity.getEndHour(parent.activity),EditRecruitActivity.getEndMinute(parent.activity),"时间表","晚班");
  }
}
