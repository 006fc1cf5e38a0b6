/*
 * Starts a chat with the user chosen in the message list. Tapping one's own entry only shows a
 * toast. Otherwise it posts the sender and receiver ids to the chat check endpoint, and the
 * activity's chat handler handles the reply.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.CheckChatResp;
import dy.controller.CommonController;
import dy.dz.DzMessageListActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class StartChatClickListener implements View.OnClickListener {
    final DzMessageListActivity activity;

    public StartChatClickListener(DzMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SharedPreferenceUtil.getInfoString(activity, "userId").equals(DzMessageListActivity.getUserId(activity))) {
            Toast.makeText(activity, "点击自己头像", Toast.LENGTH_SHORT).show();
        } else {
            LinkedHashMap param = new LinkedHashMap<String, String>();
            // Senders get a "dz" prefix on the company id and receivers a "dy" prefix on the user
            // id. For example, company 7 to user 42 sends "dz7" and "dy42".
            param.put("from_user_id", "dz"+SharedPreferenceUtil.getInfoString(activity,"companyid"));
            param.put("to_user_id", "dy"+DzMessageListActivity.getUserId(activity));
            CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkEasemobMsg", param, activity, DzMessageListActivity.getChatHandler(activity),CheckChatResp.class);
        }
    }
}
