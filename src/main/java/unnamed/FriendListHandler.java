/*
 * Delivers a ComFriendListResp to the owning RemarkablePeopleView on the handler's thread. On
 * success 1 it calls showPeople and toasts any non-empty listmsg. Any other success value shows
 * the empty view and hides the list.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import dy.bean.ComFriendListResp;
import dy.view.RemarkablePeopleView;

public class FriendListHandler extends Handler {
	final RemarkablePeopleView remarkablePeopleView;
	
	
	
	public FriendListHandler(RemarkablePeopleView context3) {
		remarkablePeopleView = context3;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be a non-null ComFriendListResp; any other type fails the cast, and null
		// fails at response.success.
		ComFriendListResp response = (ComFriendListResp) msg.obj;
		// On success the visibility of the list and empty views is left to showPeople.
		if (response.success==1) {
			RemarkablePeopleView.showPeople(remarkablePeopleView, response);
			if (!TextUtils.isEmpty(response.listmsg)) {
				Toast.makeText(RemarkablePeopleView.getContext(remarkablePeopleView),response.listmsg, Toast.LENGTH_SHORT).show();
			}
		}else {
			RemarkablePeopleView.getEmptyView(remarkablePeopleView).setVisibility(View.VISIBLE);
			RemarkablePeopleView.getListView(remarkablePeopleView).setVisibility(View.GONE);
		}

	}
}
