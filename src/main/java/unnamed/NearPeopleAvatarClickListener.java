/*
 * Avatar click handler on the nearby-people screen. When the stored userId equals the current
 * friend's user_id it only toasts. Otherwise it posts a chat-check request built from the stored
 * company id and the friend's type and id, and the response goes to the activity's chat handler.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.CheckChatResp;
import dy.controller.CommonController;
import dy.dz.NearPeopleListActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class NearPeopleAvatarClickListener implements View.OnClickListener {
    final NearPeopleListActivity activity;

    public NearPeopleAvatarClickListener(NearPeopleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String fromId = SharedPreferenceUtil.getInfoString(activity, "userId");
        if (fromId.equals(NearPeopleListActivity.getCurrentFriend(activity).user_id)) {
            Toast.makeText(activity, "点击自己头像", Toast.LENGTH_SHORT).show();
            return;
        }
        LinkedHashMap<String, String> queryParams = new LinkedHashMap<>();
        // The sender id is a fixed prefix plus the stored companyid, e.g. companyid "42" gives
        // "dz42".
        queryParams.put("from_user_id", "dz" + SharedPreferenceUtil.getInfoString(activity, "companyid"));
        // The receiver id joins user_type and user_id with no separator, e.g. type "a" and id "7"
        // give "a7".
        queryParams.put("to_user_id", NearPeopleListActivity.getCurrentFriend(activity).user_type + NearPeopleListActivity.getCurrentFriend(activity).user_id);
        CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkEasemobMsg", queryParams, activity, NearPeopleListActivity.getChatHandler(activity), CheckChatResp.class);
    }
}
