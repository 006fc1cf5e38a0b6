/*
 * Validates a year and month picked in a dialog and stores them as the project's start or end
 * time. The two text views hold the year and the month; type 29 sets the start and type 30 the
 * end. Each is checked against the current date and, once the other bound is set, against that
 * bound. The dialog stays open whenever a check fails.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import dy.job.ProjectDetailActivity;
import dy.util.MentionUtil;

/**
 * 项目经验时间选择对话框确定点击监听
 */
public class ProjectTimeConfirmListener implements android.view.View.OnClickListener {
    /**
     * Selects which bound is edited; values other than 29 and 30 skip validation and just close
     * the dialog.
     */
    final ProjectDetailActivity activity;
    final int type;
    final Dialog dialog;

    /**
     * Its text is parsed as the year.
     */
    final TextView startView;

    /**
     * Its text is parsed as the month.
     */
    final TextView endView;

    public ProjectTimeConfirmListener(ProjectDetailActivity activity, TextView startView, TextView endView, int type, Dialog dialog) {
        this.activity = activity;
        this.startView = startView;
        this.endView = endView;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String startTime = startView.getText().toString().trim();
        String endTime = endView.getText().toString().trim();
        // If either field is blank, a toast is shown and the dialog stays open.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            MentionUtil.showToast(activity, activity.getString(R.string.text1276));
            return;
        }
        int color = activity.getResources().getColor(R.color.base_color_text_green);
        // 时间按 年*12+月 比较先后
        if (type == 29) { //开始时间
            // Integer.parseInt throws NumberFormatException if the text is not a whole number.
            int year = Integer.parseInt(startTime);
            int month = Integer.parseInt(endTime);
            // Dates are flattened to year*12+month, e.g. 2021/3 gives 24255 and 2020/12 gives
            // 24252, so ordering is a single integer compare.
            if ((year * 12 + month) > (ProjectDetailActivity.getCurrentYear(activity) * 12 + ProjectDetailActivity.getCurrentMonth(activity))) {
                Toast.makeText(activity, "入学时间必须小于当前时间", Toast.LENGTH_SHORT).show();
                return;
            }
            // An end year or month of 0 counts as unset and skips this check; equal times pass,
            // since only a strictly later start is rejected.
            if (ProjectDetailActivity.getEndYear(activity) != 0 && ProjectDetailActivity.getEndMonth(activity) != 0 && (year * 12 + month) > (ProjectDetailActivity.getEndYear(activity) * 12 + ProjectDetailActivity.getEndMonth(activity))) {
                Toast.makeText(activity, "项目开始时间必须小于项目结束时间", Toast.LENGTH_SHORT).show();
                return;
            }
            ProjectDetailActivity.setStartYear(activity, year);
            ProjectDetailActivity.setStartMonth(activity, month);
            // The label is the year, a separator string, the month and a suffix string, drawn in
            // the green text color.
            ProjectDetailActivity.setTimeText(activity, ProjectDetailActivity.getStartTimeView(activity), startTime + activity.getString(R.string.text1284) + endTime + activity.getString(R.string.text1183), color);
        } else if (type == 30) { //结束时间
            int year = Integer.parseInt(startTime);
            int month = Integer.parseInt(endTime);
            if ((year * 12 + month) > (ProjectDetailActivity.getCurrentYear(activity) * 12 + ProjectDetailActivity.getCurrentMonth(activity))) {
                Toast.makeText(activity, "项目结束时间必须小于当前时间", Toast.LENGTH_SHORT).show();
                return;
            }
            // Mirrors the start check: the end is rejected only when a set start is strictly after
            // it.
            if (ProjectDetailActivity.getStartYear(activity) != 0 && ProjectDetailActivity.getStartMonth(activity) != 0 && (ProjectDetailActivity.getStartYear(activity) * 12 + ProjectDetailActivity.getStartMonth(activity)) > (year * 12 + month)) {
                Toast.makeText(activity, "项目开始时间必须小于项目结束时间", Toast.LENGTH_SHORT).show();
                return;
            }
            ProjectDetailActivity.setEndYear(activity, year);
            ProjectDetailActivity.setEndMonth(activity, month);
            ProjectDetailActivity.setTimeText(activity, ProjectDetailActivity.getEndTimeView(activity), startTime + activity.getString(R.string.text1284) + endTime + activity.getString(R.string.text1183), color);
        }
        // Reached only after a value is stored or for an unknown type, because every failing check
        // returns first.
        dialog.cancel();
    }
}
