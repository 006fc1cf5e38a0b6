/*
 * Opens the start/end time picker labelled for the day shift from the work-time row. It first
 * loads hours and minutes from the position's first work period when both ends are set. The steps
 * are the same as in DayShiftTimeClick, but this class holds the activity directly.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.dz.EditRecruitActivity;

public class WorkTimeClick implements View.OnClickListener {
  final EditRecruitActivity activity;
  public WorkTimeClick(EditRecruitActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    // If data is null or either time is empty, the hours and minutes already on the activity are
    // shown unchanged.
    if(EditRecruitActivity.getPositionInfo(activity).data != null && !TextUtils.isEmpty(EditRecruitActivity.getPositionInfo(activity).data.work_time_1_start) && !TextUtils.isEmpty(EditRecruitActivity.getPositionInfo(activity).data.work_time_1_end)) {
      // The hour is the text before the colon and the minute the text after it, so "18:05" gives
      // 18 and 5; a value without a colon makes substring throw.
      EditRecruitActivity.setStartHour(activity,Integer.parseInt(EditRecruitActivity.getPositionInfo(activity).data.work_time_1_start.substring(0,EditRecruitActivity.getPositionInfo(activity).data.work_time_1_start.indexOf(":"))));
      EditRecruitActivity.setStartMinute(activity,Integer.parseInt(EditRecruitActivity.getPositionInfo(activity).data.work_time_1_start.substring(EditRecruitActivity.getPositionInfo(activity).data.work_time_1_start.indexOf(":") + 1,EditRecruitActivity.getPositionInfo(activity).data.work_time_1_start.length())));
      EditRecruitActivity.setEndHour(activity,Integer.parseInt(EditRecruitActivity.getPositionInfo(activity).data.work_time_1_end.substring(0,EditRecruitActivity.getPositionInfo(activity).data.work_time_1_end.indexOf(":"))));
      EditRecruitActivity.setEndMinute(activity,Integer.parseInt(EditRecruitActivity.getPositionInfo(activity).data.work_time_1_end.substring(EditRecruitActivity.getPositionInfo(activity).data.work_time_1_end.indexOf(":") + 1,EditRecruitActivity.getPositionInfo(activity).data.work_time_1_end.length())));
    }
    // The picker is shown whether or not the times were just reloaded.
    EditRecruitActivity.showTimePickerDialog(activity, EditRecruitActivity.getTimePickerView(activity), 23, 3, EditRecruitActivity.getStartHour(activity), EditRecruitActivity.getStartMinute(activity), EditRecruitActivity.getEndHour(activity), EditRecruitActivity.getEndMinute(activity), "时间表","白班");
  }
}
