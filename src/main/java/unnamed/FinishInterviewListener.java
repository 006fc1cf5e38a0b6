/*
 * Click listener that finishes InterviewActivityV2 whenever its view is tapped, whichever tab or
 * page is showing.
 */
package unnamed;

import android.view.View;

import dy.dz.InterviewActivityV2;

public class FinishInterviewListener
        implements View.OnClickListener {
    final InterviewActivityV2 activity;

    public FinishInterviewListener(InterviewActivityV2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
