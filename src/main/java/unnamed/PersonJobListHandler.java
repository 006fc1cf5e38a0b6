/*
 * Handles the company job list fetched when chat was started without a job. With more than one job
 * it opens SelectTalkPositionActivity with the person's id and name and finishes the detail
 * screen. With exactly one job it posts the chat-check request for that job, and the check-chat
 * handler gets the reply. An unsuccessful reply or a null or empty list shows a toast asking to
 * post a job first.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.bean.AllPositionList;
import dy.bean.CheckChatResp;
import dy.controller.CommonController;
import dy.dz.DzPersonInfoActivity;
import dy.dz.SelectTalkPositionActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class PersonJobListHandler extends Handler {
    final DzPersonInfoActivity activity;

    public PersonJobListHandler(DzPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        AllPositionList resp = (AllPositionList) msg.obj;
        if (resp.success == 1) {
            // The null check comes before size, so a null list gets the same toast as an empty
            // one.
            if (resp.list != null && resp.list.size() > 0) {
                if (resp.list.size() > 1) {
                    Intent intent = new Intent(activity,
                            SelectTalkPositionActivity.class);
                    intent.putExtra("userId", DzPersonInfoActivity.getPersonUserId(activity));
                    intent.putExtra("name", DzPersonInfoActivity.getPersonName(activity));
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    LinkedHashMap<String, String> params2 = new LinkedHashMap<String, String>();
                    params2.put(
                            "from_user_id",
                            "dz"
                                    + SharedPreferenceUtil.getInfoString(
                                            activity, "companyid"));
                    params2.put("to_user_id", "dy" + DzPersonInfoActivity.getPersonUserId(activity));
                    // Exactly one job exists here, so index 0 is that job and no selection screen
                    // is shown.
                    params2.put("job_id", resp.list.get(0).job_id);
                    CommonController.getInstance().post(
                            "http://api.recruit.example/FastRecruit/checkEasemobMsg", params2, activity,
                            DzPersonInfoActivity.getCheckChatHandler(activity), CheckChatResp.class);
                }

            } else {
                Toast.makeText(activity, "请先发布职位", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "请先发布职位", Toast.LENGTH_SHORT).show();
        }
    }
}
