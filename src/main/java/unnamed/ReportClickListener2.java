/*
 * Click handler on the person detail screen that opens DzReportActivity with the extra type set to
 * "report". It is started without expecting a result, and this screen stays open.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzPersonInfoActivity;
import dy.dz.DzReportActivity;

public class ReportClickListener2 implements View.OnClickListener {
    final DzPersonInfoActivity activity;

    public ReportClickListener2(DzPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DzReportActivity.class);
        intent.putExtra("type", "report");
        activity.startActivity(intent);
    }
}
