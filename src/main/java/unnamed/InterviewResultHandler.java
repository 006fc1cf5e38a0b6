/*
 * Fills InterviewResumeStoreActivity's interview detail text views from an InterviewResultResp. On
 * success code 1 it writes the interview time, address, first salary, route, phone number and
 * contact. Any other code shows the reply's error as a toast instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.InterviewResultResp;
import dy.dz.InterviewResumeStoreActivity;
import dy.util.MentionUtil;

public class InterviewResultHandler
        extends Handler {
    final InterviewResumeStoreActivity activity;

    public InterviewResultHandler(InterviewResumeStoreActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        InterviewResultResp resultResp = (InterviewResultResp) message.obj;
        if (resultResp.success == 1) {
            // Each value is joined onto an empty string, so a field of any type becomes text, and
            // a null field shows as "null" instead of throwing.
            InterviewResumeStoreActivity.getInterviewTimeText(this.activity).setText("" + resultResp.list.interview_time);
            InterviewResumeStoreActivity.getAddressText(this.activity).setText("" + resultResp.list.address);
            InterviewResumeStoreActivity.getFirstSalaryText(this.activity).setText("" + resultResp.list.first_salary);
            InterviewResumeStoreActivity.getRouteText(this.activity).setText("" + resultResp.list.route);
            InterviewResumeStoreActivity.getPhoneNumberText(this.activity).setText("" + resultResp.list.phone_number);
            InterviewResumeStoreActivity.getContactText(this.activity).setText("" + resultResp.list.contact);
        } else {
            MentionUtil.showToast(this.activity, resultResp.error);
        }

    }
}
