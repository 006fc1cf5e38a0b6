/*
 * Fades the header, banner and top masks in step with how far the search layout has been pulled,
 * both during the drag and after release. Each move sets the alpha directly. A release sets it
 * once and starts PullDownHandler polling, which keeps updating until the offset stops changing.
 * Returning false leaves the event unconsumed, so the touched view still handles it.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import dy.fragment.FindJobNewFragment;
import dy.util.Common;

public class PullDownTouchListener implements View.OnTouchListener {
	final FindJobNewFragment fragment;
	/**
	 * The last absolute offset seen by PullDownHandler, compared with the next reading to detect
	 * that scrolling has stopped.
	 */
	int startX = 0;
	int pendingMessageWhat =0;
	int retryCount = 0;
	/**
	 * The offset in pixels at which alpha reaches 1, converted from 142 dp by Common.dip2px.
	 */
	int maxOffset;
	Handler handler;
	public PullDownTouchListener(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
		maxOffset = Common.dip2px(this.fragment.context, 142.0F);
		handler=new PullDownHandler(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:

			if (this.fragment.isAdded()) {
				FindJobNewFragment.getHeaderMask(this.fragment).setBackgroundColor(
						this.fragment.getResources().getColor(
								R.color.common_scolor));
			}
			float offsetPercent = Math
					.abs(FindJobNewFragment.getSearchLayout(this.fragment).getY())
					/ (float) maxOffset;
			FindJobNewFragment.getTopMask(this.fragment).setVisibility(View.VISIBLE);
			if (android.os.Build.VERSION.SDK_INT > 11) {
				FindJobNewFragment.getHeaderMask(this.fragment).setAlpha(offsetPercent);
				FindJobNewFragment.getBannerMask(this.fragment).setAlpha(offsetPercent);
				FindJobNewFragment.getHeaderLayout(this.fragment).setAlpha(offsetPercent);
				FindJobNewFragment.getTopMask(this.fragment).setAlpha(offsetPercent);
			}
			// Resetting here gives each release a fresh budget of 100 re-posts in the handler.
			retryCount = 0;

			handler.sendMessageDelayed(
					handler.obtainMessage(
							this.pendingMessageWhat,
							FindJobNewFragment.getSearchLayout(this.fragment)), 5);
			break;
		case MotionEvent.ACTION_MOVE:
			if (this.fragment.isAdded()) {
				FindJobNewFragment.getHeaderMask(this.fragment).setBackgroundColor(
						this.fragment.getResources().getColor(
								R.color.common_scolor));
			}
			FindJobNewFragment.getTopMask(this.fragment).setVisibility(View.VISIBLE);
			if (Build.VERSION.SDK_INT > 11) {
				// offsetPercent is declared in the ACTION_UP case. Both cases share the switch
				// block's scope, so it can be reused here; reordering the cases would need a
				// declaration here.
				offsetPercent = Math.abs(FindJobNewFragment
						.getSearchLayout(this.fragment).getY())
						/ (float) maxOffset;
				if (Build.VERSION.SDK_INT > 11) {
					FindJobNewFragment.getHeaderMask(this.fragment).setAlpha(offsetPercent);
					FindJobNewFragment.getBannerMask(this.fragment).setAlpha(offsetPercent);
					FindJobNewFragment.getHeaderLayout(this.fragment).setAlpha(offsetPercent);
					FindJobNewFragment.getTopMask(this.fragment).setAlpha(offsetPercent);

				}
			}
		}
		return false;
	}
}
