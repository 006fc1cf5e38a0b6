/*
 * Click handler that closes the interview appointment detail screen by finishing the activity it
 * was given.
 */
package unnamed;

import android.view.View;

import dy.job.InterviewAppointmentDetailActivity;

public class InterviewAppointmentCloseListener implements View.OnClickListener {
    final InterviewAppointmentDetailActivity activity;

    public InterviewAppointmentCloseListener(InterviewAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
