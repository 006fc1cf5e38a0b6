/*
 * Click handler that opens InterviewActivityV2 with select_interview_position 1, whereas
 * PositionInterviewListener passes 0 to the same screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.InterviewActivityV2;
import dy.dz.PositionDetailsActivity;

public class PositionInterviewSecondListener implements View.OnClickListener {
    final PositionDetailsActivity activity;

    public PositionInterviewSecondListener(PositionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InterviewActivityV2.class);
        intent.putExtra("select_interview_position", 1);
        activity.startActivity(intent);
    }
}
