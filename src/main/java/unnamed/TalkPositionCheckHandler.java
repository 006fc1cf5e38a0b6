/*
 * Handles the job list reply that comes before opening a chat. With more than one job it opens the
 * job picker for the stored target user. With exactly one job it posts a chat-check request for
 * that job, and the reply goes to the activity's chat-check handler. With no jobs, or on a failed
 * reply, it asks the user to publish a job first.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.bean.AllPositionList;
import dy.bean.CheckChatResp;
import dy.controller.CommonController;
import dy.dz.RemarkablePeopleActivity;
import dy.dz.SelectTalkPositionActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class TalkPositionCheckHandler extends Handler {

    final RemarkablePeopleActivity activity;

    public TalkPositionCheckHandler(RemarkablePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        AllPositionList allPostion = (AllPositionList) msg.obj;
        if (allPostion.success == 1) {
            // A null or empty list is treated like a failure and shows the same toast.
            if (allPostion.list != null && allPostion.list.size() > 0) {
                if (allPostion.list.size() > 1) {
                    Intent intent = new Intent(activity, SelectTalkPositionActivity.class);
                    // Here the user id is passed without the prefix that the chat-check request
                    // adds.
                    intent.putExtra("userId", RemarkablePeopleActivity.getTalkUserId(activity));
                    activity.startActivity(intent);
                    // The panel closes only in the picker branch; the one-job branch leaves it to
                    // whatever handles the chat-check reply.
                    RemarkablePeopleActivity.closePanel(activity);
                } else {
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    // The sender and receiver ids carry different fixed prefixes: the sender is
                    // built from the stored company id and the receiver from the stored talk user
                    // id. The job_id comes from the single job at index 0.
                    map.put("from_user_id", "dz" + SharedPreferenceUtil.getInfoString(activity, "companyid"));
                    map.put("to_user_id", "dy" + RemarkablePeopleActivity.getTalkUserId(activity));
                    map.put("job_id", allPostion.list.get(0).job_id);

                    CommonController.getInstance().post(
                            "http://api.jobapp.example/FastRecruit/checkEasemobMsg", map, activity,
                            RemarkablePeopleActivity.getCheckChatHandler(activity), CheckChatResp.class);
                }
            } else {
                Toast.makeText(activity, "请先发布职位", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "请先发布职位", Toast.LENGTH_SHORT).show();
        }
    }
}
