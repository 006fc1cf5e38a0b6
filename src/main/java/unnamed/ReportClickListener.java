/*
 * Opens the report screen from the detail popup and then dismisses the popup, so it is not still
 * showing when the user comes back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCandidateDetailActivity_2;
import dy.dz.DzReportActivity;

public class ReportClickListener implements View.OnClickListener{

    final DzCandidateDetailActivity_2 activity;

    public ReportClickListener(DzCandidateDetailActivity_2 activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        //举报
        Intent intent = new Intent(activity, DzReportActivity.class);
        activity.startActivity(intent);
        activity.getPopupWindow().dismiss();
    }
}
