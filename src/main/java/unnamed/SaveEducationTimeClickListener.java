/*
 * Checks a year and month picked in a dialog and, depending on type, stores them as the education
 * start or end date on the activity. It then shows them in the matching time view in green and
 * cancels the dialog. Dates are compared as year*12+month. A date later than the current one, or
 * out of order with the other stored date, is rejected with a toast, the old values are restored
 * and the dialog stays open. A stored year or month of 0 counts as unset and skips the
 * cross-check.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import dy.job.EducationDetailActivity;
import dy.util.MentionUtil;

public class SaveEducationTimeClickListener implements View.OnClickListener {

    final EducationDetailActivity activity;
    final Dialog dialog;

    final TextView startYearText;
    final TextView startMonthText;
    /**
     * Only 29 and 30 take effect; any other value skips both branches and just cancels the dialog.
     */
    final int type;
    public SaveEducationTimeClickListener(EducationDetailActivity activity, TextView startYearText, TextView startMonthText, int type, Dialog dialog) {
        this.activity = activity;

        this.startYearText = startYearText;
        this.startMonthText = startMonthText;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String startYear = startYearText.getText().toString().trim();
        String startMonth = startMonthText.getText().toString().trim();
        // Empty text in either field shows a string-resource toast and keeps the dialog open.
        if (TextUtils.isEmpty(startYear) || TextUtils.isEmpty(startMonth)) {
            MentionUtil.showToast(activity, activity.getString(R.string.text1276));
            return;
        }
        // The green color is shared by both branches and passed to setTimeText.
        int color = activity.getResources().getColor(R.color.base_color_text_green);
        // 29: 入学时间, 30: 毕业时间
        if (type == 29) {

            // The pick is stored before the checks below, and the previous date is put back when
            // a check rejects it.
            int oldStartYear = EducationDetailActivity.getStartYear(activity);
            int oldStartMonth = EducationDetailActivity.getStartMonth(activity);
            // Integer.parseInt throws NumberFormatException on non-numeric text, and nothing here
            // catches it.
            EducationDetailActivity.setStartYear(activity, Integer.parseInt(startYear));
            EducationDetailActivity.setStartMonth(activity, Integer.parseInt(startMonth));
            // Year 5 month 12 gives 72 and year 6 month 1 gives 73, so the first counts as
            // earlier; a date equal to the current month passes because only > rejects.
            if (EducationDetailActivity.getStartYear(activity) * 12 + EducationDetailActivity.getStartMonth(activity) > (EducationDetailActivity.getCurrentYear(activity) * 12 + EducationDetailActivity.getCurrentMonth
                    (activity))) {
                Toast.makeText(activity, "入学时间必须小于当前时间", Toast.LENGTH_SHORT).show();
                EducationDetailActivity.setStartYear(activity, oldStartYear);
                EducationDetailActivity.setStartMonth(activity, oldStartMonth);
                return;
            }

            // Both end parts must be nonzero for this check to run, and a start equal to the end
            // passes.
            if (EducationDetailActivity.getEndYear(activity) != 0 && EducationDetailActivity.getEndMonth(activity) != 0) {
                if ((EducationDetailActivity.getStartYear(activity) * 12 + EducationDetailActivity.getStartMonth(activity)) > (EducationDetailActivity
                        .getEndYear(activity) * 12 + EducationDetailActivity.getEndMonth(activity))) {
                    Toast.makeText(activity, "入学时间必须小于毕业时间", Toast.LENGTH_SHORT).show();
                    EducationDetailActivity.setStartYear(activity, oldStartYear);
                    EducationDetailActivity.setStartMonth(activity, oldStartMonth);
                    return;
                }
            }
            // The label is the trimmed year string, resource text1284, the month string, then
            // resource text1183.
            EducationDetailActivity.setTimeText(activity, EducationDetailActivity.getStartTimeView(activity), startYear + activity.getString(R.string.text1284)
                    + startMonth + activity.getString(R.string.text1183), color);
        } else if (type == 30) {

            int oldEndYear = EducationDetailActivity.getEndYear(activity);
            int oldEndMonth = EducationDetailActivity.getEndMonth(activity);
            // The end date is parsed the same way as the start, from the same two text views.
            EducationDetailActivity.setEndYear(activity, Integer.parseInt(startYear));
            EducationDetailActivity.setEndMonth(activity, Integer.parseInt(startMonth));
            // The same month-index comparison as for the start, now checked against the current
            // date.
            if (EducationDetailActivity.getEndYear(activity) * 12 + EducationDetailActivity.getEndMonth(activity) > (EducationDetailActivity.getCurrentYear
                    (activity) * 12 + EducationDetailActivity.getCurrentMonth(activity))) {
                Toast.makeText(activity, "毕业时间必须小于当前时间", Toast.LENGTH_SHORT).show();
                EducationDetailActivity.setEndYear(activity, oldEndYear);
                EducationDetailActivity.setEndMonth(activity, oldEndMonth);
                return;
            }

            // Runs only when a start date is stored, and restores the old end values if the start
            // would come after the end.
            if (EducationDetailActivity.getStartYear(activity) != 0 && EducationDetailActivity.getStartMonth(activity) != 0) {
                if ((EducationDetailActivity.getStartYear(activity) * 12 + EducationDetailActivity.getStartMonth(activity)) > (EducationDetailActivity
                        .getEndYear(activity) * 12 + EducationDetailActivity.getEndMonth(activity))) {
                    Toast.makeText(activity, "入学时间必须小于毕业时间", Toast.LENGTH_SHORT).show();
                    EducationDetailActivity.setEndYear(activity, oldEndYear);
                    EducationDetailActivity.setEndMonth(activity, oldEndMonth);
                    return;
                }
            }
            EducationDetailActivity.setTimeText(activity, EducationDetailActivity.getEndTimeView(activity), startYear + activity.getString(R.string.text1284)
                    + startMonth + activity.getString(R.string.text1183), color);
        }
        // Reached only after a successful save or for an unknown type.
        dialog.cancel();
    }
}
