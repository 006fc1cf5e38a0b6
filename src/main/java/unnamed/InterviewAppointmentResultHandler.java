/*
 * Closes the interview appointment screen with result code 21 when the submitted result's code is
 * 1. Any other code leaves the screen open with no feedback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.JavaBaseBean;
import dy.job.InterviewAppointmentDetailActivity;

public class InterviewAppointmentResultHandler extends Handler {
    final InterviewAppointmentDetailActivity activity;

    public InterviewAppointmentResultHandler(InterviewAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (((JavaBaseBean) msg.obj).code == 1) {
            activity.setResult(21);
            activity.finish();
        }

    }
}
