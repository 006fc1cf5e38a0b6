/*
 * Opens the work time dialog. When the stored position config has data, the start and end hour and
 * minute are loaded from it first; otherwise the values the activity already holds are reused.
 */
package unnamed;

import android.view.View;

import dy.dz.AddRecruitActivityV2;

public class WorkTimePickerClickListener implements View.OnClickListener {
    final AddRecruitActivityV2 activity;

    public WorkTimePickerClickListener(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Split the configured "hour:minute" start and end times into their parts
        if (AddRecruitActivityV2.getPositionConfig(this.activity).data != null) {
            // Each time must contain a colon: the hour is the part before the first colon and the
            // minute is the rest, so "09:30" gives hour 9 and minute 30. A string without a colon,
            // or with non-digits, makes substring or parseInt throw.
            AddRecruitActivityV2.setStartHour(this.activity, Integer.parseInt(AddRecruitActivityV2.getPositionConfig(this.activity).data.Work_time_1_start.substring(0, AddRecruitActivityV2.getPositionConfig(this.activity).data.Work_time_1_start.indexOf(":"))));
            AddRecruitActivityV2.setStartMinute(this.activity, Integer.parseInt(AddRecruitActivityV2.getPositionConfig(this.activity).data.Work_time_1_start.substring(AddRecruitActivityV2.getPositionConfig(this.activity).data.Work_time_1_start.indexOf(":") + 1, AddRecruitActivityV2.getPositionConfig(this.activity).data.Work_time_1_start.length())));
            AddRecruitActivityV2.setEndHour(this.activity, Integer.parseInt(AddRecruitActivityV2.getPositionConfig(this.activity).data.Work_time_1_end.substring(0, AddRecruitActivityV2.getPositionConfig(this.activity).data.Work_time_1_end.indexOf(":"))));
            AddRecruitActivityV2.setEndMinute(this.activity, Integer.parseInt(AddRecruitActivityV2.getPositionConfig(this.activity).data.Work_time_1_end.substring(AddRecruitActivityV2.getPositionConfig(this.activity).data.Work_time_1_end.indexOf(":") + 1, AddRecruitActivityV2.getPositionConfig(this.activity).data.Work_time_1_end.length())));
        }

        // The dialog receives the activity's category items, the four time parts and the fixed
        // arguments 23 and 3, with the titles "时间表" and "白班".
        AddRecruitActivityV2.showTimeDialogFor(this.activity, AddRecruitActivityV2.getCategoryItems(this.activity), 23, 3, AddRecruitActivityV2.getStartHour(this.activity), AddRecruitActivityV2.getStartMinute(this.activity), AddRecruitActivityV2.getEndHour(this.activity), AddRecruitActivityV2.getEndMinute(this.activity), "时间表", "白班");
    }
}
