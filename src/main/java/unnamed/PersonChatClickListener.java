/*
 * Starts a chat with the viewed person from the detail screen. If the activity already holds a job
 * id, it posts the chat-check request directly and the check-chat handler gets the reply. Without
 * a job id it fetches the company's job list, and the job-list handler chooses the job before
 * making the same check.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import dy.bean.AllPositionList;
import dy.bean.CheckChatResp;
import dy.controller.CommonController;
import dy.dz.DzPersonInfoActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class PersonChatClickListener implements View.OnClickListener {
    final DzPersonInfoActivity activity;

    public PersonChatClickListener(DzPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String userId = SharedPreferenceUtil.getInfoString(activity, "userId");
        String personUserId = DzPersonInfoActivity.getPersonUserId(activity);
        // The logged-in user id from shared preferences is compared with the viewed person's id.
        // Equal ids end the flow with a toast saying you cannot chat with yourself.
        if (userId.equals(personUserId)) {
            Toast.makeText(activity, "不能和自己聊天哦", Toast.LENGTH_SHORT).show();
        } else {
            if (!TextUtils.isEmpty(DzPersonInfoActivity.getJobId(activity))) {
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                // The sender is the company id prefixed with "dz" and the receiver is the person's
                // user id prefixed with "dy". PersonJobListHandler builds the same pair.
                params.put("from_user_id", "dz" + SharedPreferenceUtil.getInfoString(activity, "companyid"));
                params.put("to_user_id", "dy" + personUserId);
                params.put("job_id", DzPersonInfoActivity.getJobId(activity));
                CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkEasemobMsg", params,
                        activity, DzPersonInfoActivity.getCheckChatHandler(activity), CheckChatResp.class);
            } else {
                // no job chosen yet: fetch the company's jobs first
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                // The map is posted empty, so this request carries no parameters of its own.
                CommonController.getInstance().post("http://api.recruit.example/company/getJobListByTalk", params,
                        activity, DzPersonInfoActivity.getJobListHandler(activity), AllPositionList.class);
            }
        }
    }

}
