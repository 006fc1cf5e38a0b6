/*
 * Row click handler that NearPeopleAdapter creates for one friend. Unless the row is the signed-in
 * user's own, it records the friend as the activity's current friend and posts a resume-preview
 * request for that user_id to the activity's resume handler. It shows the preview right away,
 * without waiting for the response.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.FriendInfo;
import dy.bean.MyResumePreviewInfoResp;
import dy.controller.CommonController;
import dy.dz.NearPeopleListActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

class NearPeopleItemClickListener implements View.OnClickListener {

    /**
     * Gives access to the owning activity through adapter.activity.
     */
    final NearPeopleAdapter adapter;
    final FriendInfo friend;

    NearPeopleItemClickListener(NearPeopleAdapter adapter, FriendInfo friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        String fromId = SharedPreferenceUtil.getInfoString(adapter.activity, "userId");
        if (fromId.equals(friend.user_id)) {
            Toast.makeText(adapter.activity, "点击自己头像", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs before the request, because the avatar and chat handlers read this current friend
        // from the activity.
        NearPeopleListActivity.setCurrentFriend(adapter.activity, friend);
        LinkedHashMap<String, String> queryParams = new LinkedHashMap<>();
        queryParams.put("user_id", friend.user_id);
        CommonController.getInstance().post("http://api.recruit.example/User/getResumePreviewInfoV3",
                queryParams, adapter.activity, NearPeopleListActivity.getResumeHandler(adapter.activity), MyResumePreviewInfoResp.class);
        NearPeopleListActivity.showResumePreview(adapter.activity);
    }
}
