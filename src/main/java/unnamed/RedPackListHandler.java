/*
 * Stores every red-pack list reply on the fragment. When the reply succeeded and has red packs, it
 * picks the first pack waiting to be opened as both the wait-open item and the selected pack, at
 * index 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.RedPackListResp;
import dy.fragment.FindJobNewFragment;

public class RedPackListHandler extends Handler {
	final FindJobNewFragment fragment;
	public RedPackListHandler(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		FindJobNewFragment.setRedPackResp(this.fragment, (RedPackListResp) msg.obj);
		if (FindJobNewFragment.getRedPackResp(this.fragment).success == 1
				&& FindJobNewFragment.getRedPackResp(this.fragment).list.redpack_list != null
				&& FindJobNewFragment.getRedPackResp(this.fragment).list.redpack_list.size() > 0) {

			// A missing or empty wait_open list leaves the earlier wait-open item, index and
			// selection unchanged.
			if (FindJobNewFragment.getRedPackResp(this.fragment).list.wait_open != null
					&& FindJobNewFragment.getRedPackResp(this.fragment).list.wait_open
							.size() > 0) {
				FindJobNewFragment.setWaitOpenItem(this.fragment, FindJobNewFragment.getRedPackResp(this.fragment).list.wait_open
						.get(0));

				FindJobNewFragment.setCurrentRedPackIndex(this.fragment, 0);
				FindJobNewFragment.setmSelectedRedPack(this.fragment, FindJobNewFragment.getRedPackResp(this.fragment).list.wait_open
						.get(0));
			}
		}
	};
}
