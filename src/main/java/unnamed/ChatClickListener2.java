/*
 * On click, asks the server whether the logged-in company may chat with the user shown in
 * DzConnectActivity, unless that user is the logged-in user. The reply is parsed as CheckChatResp
 * and delivered to the handler the activity returns from getChatCheckHandler.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.CheckChatResp;
import dy.controller.CommonController;
import dy.dz.DzConnectActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class ChatClickListener2 implements View.OnClickListener {

    final DzConnectActivity activity;
    public ChatClickListener2(DzConnectActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        // equals is called on the stored userId string, so this line throws if getInfoString
        // returns null.
        if (SharedPreferenceUtil.getInfoString(activity, "userId")
                .equals(DzConnectActivity.getUserInfo(activity).user_id)) {
            Toast.makeText(activity, "点击自己头像", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // The LinkedHashMap keeps the three fields in insertion order. The sender gets a "dz"
            // prefix on the company id and the receiver a "dy" prefix on the user id.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("from_user_id", "dz" + SharedPreferenceUtil.getInfoString(activity, "companyid"));
            map.put("to_user_id", "dy" + DzConnectActivity.getUserInfo(activity).user_id);
            map.put("job_id", DzConnectActivity.getJobId(activity));
            CommonController.getInstance().post("https://api.app.example/FastRecruit/checkEasemobMsg", map, activity,
                    DzConnectActivity.getChatCheckHandler(activity),
                    CheckChatResp.class);
        }
    }
}
