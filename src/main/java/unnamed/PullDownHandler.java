/*
 * Polls the search layout's vertical position after a touch is released, until the pull-down
 * settles. Each message recomputes the header fade from the layout's offset. While the position is
 * still changing, it re-posts itself 5 ms later. It shares startX, retryCount and the message code
 * with the owning touch listener.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.fragment.FindJobNewFragment;

class PullDownHandler extends Handler {
	final PullDownTouchListener owner;
	PullDownHandler(PullDownTouchListener owner)
	{
		this.owner=owner;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		View view = (View) msg.obj;
		// Settled means the offset equals the last recorded one and that value is 0. In that case
		// the masks are updated one last time and polling stops without re-posting.
		if (msg.what == owner.pendingMessageWhat) {
			if (owner.startX == Math.abs(FindJobNewFragment.getSearchLayout(this.owner.fragment)
					.getY())
					&& owner.startX == 0) {
				if (owner.fragment.isAdded()) {
					FindJobNewFragment.getHeaderMask(owner.fragment).setBackgroundColor(
							owner.fragment.getResources().getColor(
									R.color.common_scolor));
				}
				FindJobNewFragment.getTopMask(owner.fragment).setVisibility(View.VISIBLE);
				// Alpha is the offset as a fraction of maxOffset: with maxOffset 426 px and a y of
				// -213, the masks get alpha 0.5.
				float offsetPercent = Math.abs(FindJobNewFragment
						.getSearchLayout(owner.fragment).getY())
						/ (float) owner.maxOffset;
				if (Build.VERSION.SDK_INT > 11) {
					FindJobNewFragment.getHeaderMask(owner.fragment).setAlpha(offsetPercent);
					FindJobNewFragment.getBannerMask(owner.fragment).setAlpha(offsetPercent);
					FindJobNewFragment.getHeaderLayout(owner.fragment).setAlpha(offsetPercent);
					FindJobNewFragment.getTopMask(owner.fragment).setAlpha(offsetPercent);

				}
				return;
			} else {
				if (owner.fragment.isAdded()) {
					FindJobNewFragment.getHeaderMask(owner.fragment).setBackgroundColor(
							owner.fragment.getResources().getColor(
									R.color.common_scolor));
				}
				FindJobNewFragment.getTopMask(this.owner.fragment).setVisibility(View.VISIBLE);
				float offsetPercent = Math
						.abs(FindJobNewFragment.getSearchLayout(owner.fragment).getY())
						/ (float) owner.maxOffset;
				if (Build.VERSION.SDK_INT > 11) {
					FindJobNewFragment.getHeaderMask(owner.fragment).setAlpha(offsetPercent);
					FindJobNewFragment.getBannerMask(owner.fragment).setAlpha(offsetPercent);
					FindJobNewFragment.getHeaderLayout(owner.fragment).setAlpha(offsetPercent);
					FindJobNewFragment.getTopMask(owner.fragment).setAlpha(offsetPercent);
				}
				// 滚动未停止时每5毫秒重新检查，最多100次
				if (owner.retryCount++ < 100) {
					owner.handler.sendMessageDelayed(owner.handler.obtainMessage(
							owner.pendingMessageWhat, view), 5);
				}
				// startX keeps the current absolute offset, so the next message can tell whether
				// the layout has stopped moving.
				owner.startX = (int) Math.abs(FindJobNewFragment.getSearchLayout(owner.fragment).getY());
			}
		}
	}

}
