/*
 * Starts a chat with the candidate shown on the detail screen. If the candidate is the logged-in
 * user, it shows a toast and stops. Otherwise it records the chat partner's id and name on the
 * activity and asks the server to check the messaging session, and the reply goes to the
 * activity's check-chat handler. The is_interview flag picks the branch, and both branches take
 * these same steps.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.CheckChatResp;
import dy.controller.CommonController;
import dy.dz.DzCandidateDetailActivity_2;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class ChatClickListener implements View.OnClickListener{

    final DzCandidateDetailActivity_2 activity;

    public ChatClickListener(DzCandidateDetailActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the exact string "0" takes this branch, and because the literal is on the left a
        // null flag safely falls to the else branch.
        if ("0".equals(activity.getResp().data.resumeInfo.is_interview)){
            //未邀请面试
            if (SharedPreferenceUtil.getInfoString(activity, "userId").equals(activity.getResp().data.resumeInfo.user_id)) {
                // Returning here leaves the chat user id and name unset by this click, and no
                // request is sent.
                Toast.makeText(activity,"点击自己头像",Toast.LENGTH_SHORT).show(); return;
            } else activity.setChatUserId(activity.getResp().data.resumeInfo.user_id);

            activity.setChatName(activity.getResp().data.resumeInfo.full_name);

            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            // The sender is "dz" plus the stored company id and the receiver is "dy" plus the
            // candidate's user id, so user 42 becomes "dy42".
            params.put("from_user_id", "dz"+SharedPreferenceUtil.getInfoString(activity,"companyid"));
            params.put("to_user_id", "dy"+activity.getResp().data.resumeInfo.user_id);
            CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkEasemobMsg", params, activity,activity.getCheckChatHandler(), CheckChatResp.class);
        }else {
            //已邀请面试
            if (SharedPreferenceUtil.getInfoString(activity, "userId").equals(activity.getResp().data.resumeInfo.user_id)) {
                Toast.makeText(activity,"点击自己头像",Toast.LENGTH_SHORT).show(); return;
            } else activity.setChatUserId(activity.getResp().data.resumeInfo.user_id);

            activity.setChatName(activity.getResp().data.resumeInfo.full_name);

            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("from_user_id", "dz"+SharedPreferenceUtil.getInfoString(activity,"companyid"));
            params.put("to_user_id", "dy"+activity.getResp().data.resumeInfo.user_id);
            CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkEasemobMsg", params, activity,activity.getCheckChatHandler(), CheckChatResp.class);
        }

    }
}
