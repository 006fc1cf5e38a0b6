/*
 * Decides how ILikePersonActivity starts a chat, based on the company's jobs in an AllPositionList
 * reply. With more than one job, it opens SelectTalkPositionActivity for the shown user and closes
 * the page. With exactly one job, it posts a chat check for that job to checkEasemobMsg and routes
 * the reply to the activity's check-chat handler. With no jobs or a failed reply, it toasts that a
 * job must be published first.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.bean.AllPositionList;
import dy.bean.CheckChatResp;
import dy.controller.CommonController;
import dy.dz.ILikePersonActivity;
import dy.dz.SelectTalkPositionActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class PositionListHandler
        extends Handler {
    final ILikePersonActivity activity;

    public PositionListHandler(ILikePersonActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        AllPositionList positionList = (AllPositionList) message.obj;
        if (positionList.success == 1) {
            if (positionList.list != null && positionList.list.size() > 0) {
                if (positionList.list.size() > 1) {
                    Intent intent = new Intent(this.activity, SelectTalkPositionActivity.class);
                    // Here the user id is passed without the "dy" prefix, unlike the chat check
                    // below.
                    intent.putExtra("userId", ILikePersonActivity.getUserId(this.activity));
                    this.activity.startActivity(intent);
                    ILikePersonActivity.closePage(this.activity);
                } else {
                    LinkedHashMap params = new LinkedHashMap();
                    // Ids carry a side prefix: a companyid of 123 gives "dz123", while the
                    // person's id gets "dy".
                    params.put("from_user_id", "dz" + SharedPreferenceUtil.getInfoString(this.activity, "companyid"));
                    params.put("to_user_id", "dy" + ILikePersonActivity.getUserId(this.activity));
                    // Exactly one job is present here, so index 0 is that job.
                    params.put("job_id", (positionList.list.get(0)).job_id);
                    CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkEasemobMsg", params, this.activity, ILikePersonActivity.getCheckChatHandler(this.activity), CheckChatResp.class);
                }
            } else {
                Toast.makeText(this.activity, "请先发布职位", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.activity, "请先发布职位", Toast.LENGTH_SHORT).show();
        }

    }
}
