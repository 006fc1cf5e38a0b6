/*
 * Stores the job-detail response on the activity. When the response succeeded and the job detail
 * is present, it posts the chat check unless the activity's chat-checked flag is already set. The
 * request carries sender and receiver ids plus the job id, and its reply goes to the activity's
 * check-chat handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.CheckChatResp;
import dy.bean.JobDetailResp;
import dy.controller.CommonController;
import dy.job.JobDetailActivityNewSecond;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class CheckChatHandler5 extends Handler {
    final JobDetailActivityNewSecond activity;

    public CheckChatHandler5(JobDetailActivityNewSecond activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The response is stored before the success test, so it is kept on the activity even when
        // the request failed.
        activity.setJobDetailResp(activity, (JobDetailResp) msg.obj);
        if (activity.getJobDetailResp(activity).success == 1 && activity.getJobDetail(activity) != null) {
            if (!activity.isChatChecked(activity)) {
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
                linkedHashMap.put("from_user_id", "dy" + SharedPreferenceUtil.getInfoString(activity, "userId"));
                linkedHashMap.put("to_user_id", "dz" + activity.getJobDetail(activity).list.company_id);
                linkedHashMap.put("job_id", activity.getJobId(activity));
                CommonController.getInstance().post("http://api.jobs.example/FastRecruit/checkEasemobMsgByUSER", linkedHashMap, activity, activity.getCheckChatHandler(activity), CheckChatResp.class);
            }
            // The flag is set after the post, so every later successful response skips the check.
            activity.setChatChecked(activity, true);
        }
    }
}
