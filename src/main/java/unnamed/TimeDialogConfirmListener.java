package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import dy.dz.AddRecruitActivityV2;

// 确认工作时间：起止时间写入草稿并显示
public class TimeDialogConfirmListener implements View.OnClickListener {
    final AddRecruitActivityV2 activity;
    final TextView startHourText;
    final TextView startMinuteText;
    final TextView endHourText;
    final TextView endMinuteText;
    final String constTitle;
    final Dialog dialog;

    public TimeDialogConfirmListener(AddRecruitActivityV2 activity, TextView startHourText, TextView startMinuteText, TextView endHourText, TextView endMinuteText, String constTitle, Dialog dialog) {
        this.activity = activity;
        this.startHourText = startHourText;
        this.startMinuteText = startMinuteText;
        this.endHourText = endHourText;
        this.endMinuteText = endMinuteText;
        this.constTitle = constTitle;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String start = startHourText.getText() + ":" + startMinuteText.getText();
        String end = endHourText.getText() + ":" + endMinuteText.getText();
        AddRecruitActivityV2.getRecuitDetail(activity).work_time_1_start = start;
        AddRecruitActivityV2.getRecuitDetail(activity).work_time_1_end = end;
        AddRecruitActivityV2.getEducationText(activity).setText(start + "~" + end);
        AddRecruitActivityV2.getCache1(activity).put("recuit_detail", AddRecruitActivityV2.getRecuitDetail(activity));
        dialog.dismiss();
    }
}
