/*
 * Starts a chat check when a friend row in the detail screen's list is tapped. It records the
 * tapped friend on the activity and refuses to chat with the signed-in user's own id. Otherwise it
 * posts the sender, recipient and job id, and the reply goes to the activity's check-chat handler.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.CheckChatResp;
import dy.bean.FriendInfo;
import dy.controller.CommonController;
import dy.dz.DzLuckyMoneyMessageDetailActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

class FriendItemClickListener implements View.OnClickListener {
	
	final FriendListAdapter adapter;
	final FriendInfo info;

	FriendItemClickListener(FriendListAdapter adapter, FriendInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

		@Override
		public void onClick(View v) {
			// The friend is stored before the self-check, so even a refused tap changes the
			// selected friend.
			DzLuckyMoneyMessageDetailActivity.setSelectedFriend(adapter.activity, info);
			// 跳转到聊天界面
			if (SharedPreferenceUtil.getInfoString(adapter.activity,
					"userId").equals(info.user_id)) {
				Toast.makeText(adapter.activity, "亲，无法和自己聊天哦~", Toast.LENGTH_SHORT).show();
				return;
			}

			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			// The company id gets a "dz" prefix and the user id a "dy" prefix, matching the "dy"
			// ids used in the chat intents.
			map.put("from_user_id", "dz"+SharedPreferenceUtil.getInfoString(adapter.activity, "companyid"));
			map.put("to_user_id", "dy"+info.user_id);
			map.put("job_id", info.job_id);
			
			CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkEasemobMsg", map, adapter.activity, DzLuckyMoneyMessageDetailActivity.getCheckChatHandler(adapter.activity), CheckChatResp.class);
		}
}
