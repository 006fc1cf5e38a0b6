/*
 * Click handler for the report dialog. It opens DzReportActivity without any extras, unlike
 * ReportClickListener2, then dismisses the dialog held by the person detail activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzPersonInfoActivity;
import dy.dz.DzReportActivity;

public class ReportConfirmClickListener implements View.OnClickListener {
    final DzPersonInfoActivity activity;

    public ReportConfirmClickListener(DzPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DzReportActivity.class);
        activity.startActivity(intent);
        DzPersonInfoActivity.getReportDialog(activity).dismiss();
    }
}
