/*
 * On any broadcast, refreshes the main screen's unread message count and new friend-request count,
 * then reloads the conversation list if it is the current page. The content of the intent is never
 * read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dy.dz.DzMainActivity;
import dy.dz.fragment.MyConversationFragment;

public class UnreadBroadcastReceiver extends BroadcastReceiver {
	
	final DzMainActivity activity;
	
	public UnreadBroadcastReceiver(DzMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.updateUnreadLabel();// 新消息次数
		activity.updateUnreadAddressLable();// 新的好友请求数
		// Both checks are needed: the current page must be a conversation fragment, and the stored
		// conversation fragment must exist before refresh is called.
		if(DzMainActivity.getCurrentFragment(activity) instanceof MyConversationFragment && DzMainActivity.getConversationFragment(activity) != null) {
            DzMainActivity.getConversationFragment(activity).refresh();
        }
	}
}
