/*
 * Shows the shared time picker labelled for the second of two shifts, seeded with the start and
 * end hour and minute currently stored on the parent's activity.
 */
package unnamed;

import android.view.View;

import dy.dz.EditRecruitActivity;

class TwoShiftSecondClick implements View.OnClickListener{
  final WorkShiftItemClick parent;
  TwoShiftSecondClick(WorkShiftItemClick parent) { this.parent = parent; }
  @Override
  public void onClick(View v) {
    EditRecruitActivity.showTimePickerDialog(parent.activity, EditRecruitActivity.getTimePickerView(parent.activity), 23, 3, EditRecruitActivity.getStartHour(parent.activity),EditRecruitActivity.getStartMinute(parent.activity),EditRecruitActivity.getEndHour(parent.activity),EditRecruitActivity.getEndMinute(parent.activity),"时间表","第二班");
  }
}
