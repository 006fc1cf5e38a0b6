/*
 * Turns a recommended-person response into updates to the friend list on the position details
 * screen. A successful response with a non-empty list goes to the activity's showRecommendPersons,
 * and the section is made visible on page 1. An empty list and a failed response take the same
 * path. The shared friend list is created if it is missing, a FriendInfo with a null user_id is
 * appended when the total exceeds the number shown, the adapter is created and bound once, and the
 * section is hidden on page 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.FriendInfo;
import dy.bean.RecommendPersonResp;
import dy.dz.PositionDetailsActivity;

import java.util.ArrayList;

public class RecommendPersonHandler2 extends Handler 
{
	final PositionDetailsActivity activity;

	public RecommendPersonHandler2(PositionDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be a RecommendPersonResp.
		final RecommendPersonResp resp = (RecommendPersonResp) msg.obj;
		if (resp.code == 1) {
			// A null list and a list of size zero are handled alike.
			if (resp.data.list == null || resp.data.list.size() <= 0) {
				if (PositionDetailsActivity.getFriendList(activity) == null) {
					PositionDetailsActivity.setFriendList(activity, new ArrayList<FriendInfo>());
				}
				// Example: with 12 recommended in total and 10 shown, one entry whose user_id is
				// null is added at the end of the list; with 10 and 10, nothing is added.
				if (PositionDetailsActivity.getRecommendTotal(activity) > PositionDetailsActivity.getRecommendShown(activity)) {
					FriendInfo info1 = new FriendInfo();
					info1.user_id = null;
					PositionDetailsActivity.getFriendList(activity).add(info1);
				}
				// The adapter wraps the same list object the activity holds and is bound to the
				// list view only when first created; later messages reuse it.
				if (PositionDetailsActivity.getFriendAdapter(activity) == null) {
					PositionDetailsActivity.setFriendAdapter(activity, new PositionFriendAdapter(activity, activity, R.layout.position_friend_item, PositionDetailsActivity.getFriendList(activity)));
					PositionDetailsActivity.getFriendListView(activity).setAdapter(PositionDetailsActivity.getFriendAdapter(activity));
				} 
				// Visibility changes only on page 1; on later pages an empty result keeps whatever
				// page 1 showed.
				if (PositionDetailsActivity.getCurrentPage(activity) == 1) {
					PositionDetailsActivity.getRecommendLabel(activity).setVisibility(View.GONE);
					PositionDetailsActivity.getRecommendLayout(activity).setVisibility(View.GONE);
				}
              } else {
				if (PositionDetailsActivity.getCurrentPage(activity) == 1) {
					PositionDetailsActivity.getRecommendLabel(activity).setVisibility(View.VISIBLE);
					PositionDetailsActivity.getRecommendLayout(activity).setVisibility(View.VISIBLE);
				} 
				PositionDetailsActivity.showRecommendPersons(activity, resp);
			}
		} else {
			// The failure path repeats the empty-list steps one for one.
			if (PositionDetailsActivity.getFriendList(activity) == null) {
				PositionDetailsActivity.setFriendList(activity, new ArrayList<FriendInfo>());
			}
			if (PositionDetailsActivity.getRecommendTotal(activity) > PositionDetailsActivity.getRecommendShown(activity)) {
				FriendInfo info2 = new FriendInfo();
				info2.user_id = null;
				PositionDetailsActivity.getFriendList(activity).add(info2);
			}
			if (PositionDetailsActivity.getFriendAdapter(activity) == null) {
				PositionDetailsActivity.setFriendAdapter(activity, new PositionFriendAdapter(activity, activity, R.layout.position_friend_item, PositionDetailsActivity.getFriendList(activity)));
				PositionDetailsActivity.getFriendListView(activity).setAdapter(PositionDetailsActivity.getFriendAdapter(activity));
			}
			if (PositionDetailsActivity.getCurrentPage(activity) == 1) {
				PositionDetailsActivity.getRecommendLabel(activity).setVisibility(View.GONE);
				PositionDetailsActivity.getRecommendLayout(activity).setVisibility(View.GONE);
			}
		}
	}
}
