/*
 * Contacts the candidate according to interview state. Before an invitation (is_interview "0") it
 * opens the dialer with the resume's mobile number; after one it opens the appointment detail
 * screen and waits for a result.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import dy.dz.ChatAppointmentDetailActivity;
import dy.dz.DzCandidateDetailActivity_2;
import dy.util.MentionUtil;

public class ContactClickListener implements View.OnClickListener{

    final DzCandidateDetailActivity_2 activity;

    public ContactClickListener(DzCandidateDetailActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ("0".equals(activity.getResp().data.resumeInfo.is_interview)){
            //未邀请面试，调用系统打电话
            String mobilePhone = activity.getResp().data.resumeInfo.mobile_phone;
            // A null or empty number shows a toast instead of opening the dialer with a bare
            // "tel:" URI.
            if (!TextUtils.isEmpty(mobilePhone)){
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+mobilePhone));
                activity.startActivity(intent);
            }
            else MentionUtil.showToast(activity,"抱歉！未获取到手机号");
        }else {
            //已邀请面试，跳转到聊天室
            Intent intent = new Intent(activity, ChatAppointmentDetailActivity.class);
            intent.putExtra("userId", activity.getResumeUserId());
            intent.putExtra("apply_id",activity.getResp().data.resumeInfo.apply_id);
            intent.putExtra("title",activity.getResp().data.interview.title);
            // Request code 20 identifies this launch when its result comes back to the activity.
            activity.startActivityForResult(intent,20);
        }
    }
}
