/*
 * Fills the interview appointment screen from an InviteInterResp delivered in a message, after
 * first storing the response on the activity. On success, each non-empty field of the response's
 * list object goes to its view: title, salary, contact, phone and address. On failure, the salary
 * view gets a fixed fallback text and the response's msg is shown as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.InviteInterResp;
import dy.job.InterviewAppointmentDetailActivity;
import dy.util.MentionUtil;

public class InterviewAppointmentDetailHandler extends Handler {
    final InterviewAppointmentDetailActivity activity;

    public InterviewAppointmentDetailHandler(InterviewAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        InterviewAppointmentDetailActivity.setInviteInterResp(activity, (InviteInterResp) msg.obj);

        if (InterviewAppointmentDetailActivity.getInviteInterResp(activity).success == 1) {
            //正常情况下返回数据
            if (InterviewAppointmentDetailActivity.getInviteInterResp(activity).list != null) {
                // Empty or null fields are skipped, so those views keep whatever text they had
                // before.
                if (!TextUtils.isEmpty(InterviewAppointmentDetailActivity.getInviteInterResp(activity).list.title)) {
                    InterviewAppointmentDetailActivity.getTitleView(activity).setText(InterviewAppointmentDetailActivity.getInviteInterResp(activity).list.title);
                }
                if (!TextUtils.isEmpty(InterviewAppointmentDetailActivity.getInviteInterResp(activity).list.base_treatment)) {
                    InterviewAppointmentDetailActivity.getSalaryView(activity).setText(InterviewAppointmentDetailActivity.getInviteInterResp(activity).list.base_treatment);
                } else {
                    // Salary is the only field with a fallback: an empty base_treatment shows the
                    // fixed default text instead.
                    InterviewAppointmentDetailActivity.getSalaryView(activity).setText("3000元");
                }
                if (!TextUtils.isEmpty(InterviewAppointmentDetailActivity.getInviteInterResp(activity).list.contact)) {
                    InterviewAppointmentDetailActivity.getContactView(activity).setText(InterviewAppointmentDetailActivity.getInviteInterResp(activity).list.contact);
                }
                if (!TextUtils.isEmpty(InterviewAppointmentDetailActivity.getInviteInterResp(activity).list.phone_number)) {
                    InterviewAppointmentDetailActivity.getPhoneView(activity).setText(InterviewAppointmentDetailActivity.getInviteInterResp(activity).list.phone_number);
                }
                if (!TextUtils.isEmpty(InterviewAppointmentDetailActivity.getInviteInterResp(activity).list.address)) {
                    InterviewAppointmentDetailActivity.getAddressView(activity).setText(InterviewAppointmentDetailActivity.getInviteInterResp(activity).list.address);
                }

            }
        } else {
            //处理异常的数据结果
            InterviewAppointmentDetailActivity.getSalaryView(activity).setText("3000元");
            // The failure text comes from msg here, whereas the other handlers in this package
            // read error.
            MentionUtil.showToast(activity, InterviewAppointmentDetailActivity.getInviteInterResp(activity).msg);
        }
    }
}
