/*
 * Click handler that opens InterviewActivityV2 with select_interview_position 0;
 * PositionInterviewSecondListener differs only by passing 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.InterviewActivityV2;
import dy.dz.PositionDetailsActivity;

public class PositionInterviewListener implements View.OnClickListener {
    final PositionDetailsActivity activity;

    public PositionInterviewListener(PositionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InterviewActivityV2.class);
        intent.putExtra("select_interview_position", 0);
        activity.startActivity(intent);
    }
}
