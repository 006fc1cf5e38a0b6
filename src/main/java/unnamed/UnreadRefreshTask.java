/*
 * A task that updates the unread message label and refreshes the conversation fragment when it
 * exists and is the current page; unlike the broadcast receiver, it leaves the friend-request
 * count alone.
 */
package unnamed;

import dy.dz.DzMainActivity;
import dy.dz.fragment.MyConversationFragment;

public class UnreadRefreshTask implements Runnable {
	
	final DzMainActivity activity;
	
	public UnreadRefreshTask(DzMainActivity activity) {
		this.activity = activity;	
	}

	@Override
	public void run() {
		activity.updateUnreadLabel();
		if (DzMainActivity.getCurrentFragment(activity) instanceof MyConversationFragment && DzMainActivity.getConversationFragment(activity) != null) {
            DzMainActivity.getConversationFragment(activity).refresh();
        }
	}

}
