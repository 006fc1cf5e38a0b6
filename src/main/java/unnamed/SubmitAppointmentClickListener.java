/*
 * Validates the interview-appointment form and posts it to the interview-saving endpoint. The
 * field texts are first copied into the activity's state. They are then checked in a fixed order
 * that stops at the first failure with a toast. Finally each value is put into its own parameter
 * map, and CommonController posts the activity's request parameters with the activity's save
 * handler as the reply target.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import dy.bean.JavaBaseBean;
import dy.controller.CommonController;
import dy.dz.ChatAppointmentDetailActivity;
import dy.util.MentionUtil;

public class SubmitAppointmentClickListener implements View.OnClickListener {
    final ChatAppointmentDetailActivity activity;

    public SubmitAppointmentClickListener(ChatAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Copied before any check, so the activity holds the current texts even when validation
        // fails. The interview time is copied but never checked.
        ChatAppointmentDetailActivity.setSalary(activity, ChatAppointmentDetailActivity.getSalaryInput(activity).getText().toString());
        ChatAppointmentDetailActivity.setContact(activity, ChatAppointmentDetailActivity.getContactInput(activity).getText().toString());
        ChatAppointmentDetailActivity.setPhone(activity, ChatAppointmentDetailActivity.getPhoneInput(activity).getText().toString());
        ChatAppointmentDetailActivity.setAddress(activity, ChatAppointmentDetailActivity.getAddressInput(activity).getText().toString());
        ChatAppointmentDetailActivity.setInterviewTime(activity, ChatAppointmentDetailActivity.getInterviewTimeInput(activity).getText().toString());
        // The merchant id is set by the address dialog listeners, not by an input field, so this
        // check fails until an address choice has been made.
        if (TextUtils.isEmpty(ChatAppointmentDetailActivity.getMerchantId(activity))) {
            MentionUtil.showToast(activity, "请选择分配方式");
            return;
        }
        if (TextUtils.isEmpty(ChatAppointmentDetailActivity.getSalary(activity))) {
            MentionUtil.showToast(activity, "请输入初定薪水");
            return;
        }
        // Both bounds are inclusive. A salary of 99 is rejected here, 100 and 100000 pass both
        // checks, and 100001 is rejected by the next check.
        if (Integer.valueOf(ChatAppointmentDetailActivity.getSalary(activity)).intValue() < 100) {
            Toast.makeText(activity, "初定薪水不得小于100元/月", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Integer.valueOf(ChatAppointmentDetailActivity.getSalary(activity)).intValue() > 100000) {
            Toast.makeText(activity, "初定薪水不得大于100000元/月", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(ChatAppointmentDetailActivity.getContact(activity))) {
            MentionUtil.showToast(activity, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(ChatAppointmentDetailActivity.getPhone(activity))) {
            MentionUtil.showToast(activity, "请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(ChatAppointmentDetailActivity.getAddress(activity))) {
            MentionUtil.showToast(activity, "请输入面试地址");
            return;
        }
        //给参赛赋值
        ChatAppointmentDetailActivity.getApplyIdParams(activity).put("apply_id", ChatAppointmentDetailActivity.getApplyId(activity));
        ChatAppointmentDetailActivity.getInterviewTimeParams(activity).put("interview_time", ChatAppointmentDetailActivity.getInterviewTime(activity));
        ChatAppointmentDetailActivity.getFirstSalaryParams(activity).put("first_salary", ChatAppointmentDetailActivity.getSalary(activity));
        ChatAppointmentDetailActivity.getContactParams(activity).put("contact", ChatAppointmentDetailActivity.getContact(activity));
        ChatAppointmentDetailActivity.getPhoneNumberParams(activity).put("phone_number", ChatAppointmentDetailActivity.getPhone(activity));
        ChatAppointmentDetailActivity.getAddressParams(activity).put("address", ChatAppointmentDetailActivity.getAddress(activity));
        // Latitude and longitude come from the activity's state, not from the form, and go in
        // without checks.
        ChatAppointmentDetailActivity.getLatParams(activity).put("i_lat", ChatAppointmentDetailActivity.getLatitude(activity));
        ChatAppointmentDetailActivity.getLngParams(activity).put("i_lng", ChatAppointmentDetailActivity.getLongitude(activity));
        ChatAppointmentDetailActivity.getMerchantIdParams(activity).put("merchant_id", ChatAppointmentDetailActivity.getMerchantId(activity));//指定面试的id
        ChatAppointmentDetailActivity.getDistrTypeParams(activity).put("distr_type", ChatAppointmentDetailActivity.getDistrType(activity));
        // Only flag "0" adds the interview detail's job id here. After a pick,
        // JobCategoryClickListener has set flag "1" and already put the chosen job_id.
        if ("0".equals(ChatAppointmentDetailActivity.getJobSelectedFlag(activity))) {
            ChatAppointmentDetailActivity.getJobIdParams(activity).put("job_id", ChatAppointmentDetailActivity.getInterviewDetail(activity).list.job_id);
        }
        // Reached only when every check above passed; the reply goes to the activity's save
        // handler, not back to this listener.
        CommonController.getInstance().postWithAK("http://api.jobs.example/jp/app/v1/interview/saveInterview", ChatAppointmentDetailActivity.getRequestParams(activity), activity, ChatAppointmentDetailActivity.getSaveHandler(activity), JavaBaseBean.class);
    }
}
