/*
 * Works like the detail screen's chat button, but on the recommend screen, and reads the person
 * from the activity's current person info. Tapping your own avatar only shows a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.AllPositionList;
import dy.bean.CheckChatResp;
import dy.controller.CommonController;
import dy.dz.DzRecommendActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

/**
 * Click on the recommended person's avatar: starts a chat when a job is known,
 * otherwise fetches the company's jobs first.
 */
public class RecommendAvatarClickListener implements View.OnClickListener {

    final DzRecommendActivity activity;

    public RecommendAvatarClickListener(final DzRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String userId = SharedPreferenceUtil
                .getInfoString(activity, "userId");
        String personUserId = DzRecommendActivity.getPersonInfo(activity).user_id;
        if (userId.equals(personUserId)) {
            Toast.makeText(activity, "点击自己头像", Toast.LENGTH_SHORT).show();
        } else {
            // Only null counts as having no job here, whereas the detail screen uses isEmpty. An
            // empty job id is still sent in the chat-check request.
            if (DzRecommendActivity.getJobId(activity) != null) {
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                params.put("from_user_id", "dz"
                        + SharedPreferenceUtil.getInfoString(activity,
                                "companyid"));
                params.put("to_user_id", "dy"
                        + DzRecommendActivity.getPersonInfo(activity).user_id);
                params.put("job_id",
                        DzRecommendActivity.getJobId(activity));
                CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkEasemobMsg",
                        params, activity,
                        DzRecommendActivity.getCheckChatHandler(activity), CheckChatResp.class);

            } else {
                // The id must be stored before the request is posted, because
                // RecommendJobListHandler reads it back through getTalkUserId when the job list
                // arrives.
                DzRecommendActivity.setTalkUserId(activity,
                        DzRecommendActivity.getPersonInfo(activity).user_id);
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                CommonController.getInstance().post(
                        "http://api.recruit.example/company/getJobListByTalk", params, activity,
                        DzRecommendActivity.getJobListHandler(activity), AllPositionList.class);
            }
        }
    }
}
