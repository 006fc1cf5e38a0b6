/*
 * Opens the shared start/end time picker labelled for the day shift. Before that, it reloads the
 * stored hours and minutes from the position's first work period when both its start and end are
 * present. WorkShiftItemClick builds it, and it reaches the activity through that parent.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.dz.EditRecruitActivity;

class DayShiftTimeClick implements View.OnClickListener{
  final WorkShiftItemClick parent;
  DayShiftTimeClick(WorkShiftItemClick parent) { this.parent = parent; }
  @Override
  public void onClick(View v) {
    // Parsing happens only when data exists and both strings are non-empty; otherwise the hour and
    // minute already held on the activity are kept and shown.
    if (EditRecruitActivity.getPositionInfo(parent.activity).data != null && !TextUtils.isEmpty(EditRecruitActivity.getPositionInfo(parent.activity).data.work_time_1_start) && !TextUtils.isEmpty(EditRecruitActivity.getPositionInfo(parent.activity).data.work_time_1_end)) {
      // Times must be "H:M" with an integer on each side of the colon, so "08:30" gives hour 8 and
      // minute 30; with no colon, indexOf returns -1 and substring throws.
      EditRecruitActivity.setStartHour(parent.activity,Integer.parseInt(EditRecruitActivity.getPositionInfo(parent.activity).data.work_time_1_start.substring(0, EditRecruitActivity.getPositionInfo(parent.activity).data.work_time_1_start.indexOf(":"))));
      EditRecruitActivity.setStartMinute(parent.activity,Integer.parseInt(EditRecruitActivity.getPositionInfo(parent.activity).data.work_time_1_start.substring(EditRecruitActivity.getPositionInfo(parent.activity).data.work_time_1_start.indexOf(":") + 1, EditRecruitActivity.getPositionInfo(parent.activity).data.work_time_1_start.length())));
      EditRecruitActivity.setEndHour(parent.activity,Integer.parseInt(EditRecruitActivity.getPositionInfo(parent.activity).data.work_time_1_end.substring(0, EditRecruitActivity.getPositionInfo(parent.activity).data.work_time_1_end.indexOf(":"))));
      EditRecruitActivity.setEndMinute(parent.activity,Integer.parseInt(EditRecruitActivity.getPositionInfo(parent.activity).data.work_time_1_end.substring(EditRecruitActivity.getPositionInfo(parent.activity).data.work_time_1_end.indexOf(":") + 1, EditRecruitActivity.getPositionInfo(parent.activity).data.work_time_1_end.length())));
    }
    // The picker opens with whatever the four getters hold now, whether just parsed or left from
    // an earlier pick.
    EditRecruitActivity.showTimePickerDialog(parent.activity, EditRecruitActivity.getTimePickerView(parent.activity), 23, 3, EditRecruitActivity.getStartHour(parent.activity),EditRecruitActivity.getStartMinute(parent.activity),EditRecruitActivity.getEndHour(parent.activity),EditRecruitActivity.getEndMinute(parent.activity),"时间表","白班");

  }
}
