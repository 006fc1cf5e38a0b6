/*
 * Works with ScrollAlphaTouchListener, whose fields it reads and updates. Each message whose what
 * equals the listener's messageWhat carries the scrolled view, and the handler sets the title bar,
 * overlay and title text alpha to scrollY / fadeDistance. While scrolling has not stopped at the
 * top, it posts itself again every 5 ms, up to 100 times per release, and keeps lastScrollY to
 * spot when scrolling has stopped.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.dz.DzMyInfoActivity;

class ScrollAlphaHandler extends Handler{
	final ScrollAlphaTouchListener listener;

	ScrollAlphaHandler(final ScrollAlphaTouchListener pListener) {
		this.listener = pListener;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB) 
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		View v = (View) msg.obj;
		if (msg.what == this.listener.messageWhat) {
			// Counts as stopped at the top only when the position is unchanged since the last
			// message and that position is 0; alpha is then 0 / fadeDistance = 0 and no further
			// message is posted.
			if (this.listener.lastScrollY == v.getScrollY()&& this.listener.lastScrollY==0) {
				DzMyInfoActivity.getTitleBar(this.listener.activity).setBackgroundColor(this.listener.activity.getResources()
						.getColor(R.color.dzblue));
				DzMyInfoActivity.getTitleView(this.listener.activity).setText(
						DzMyInfoActivity.getTitleText(this.listener.activity));
				float scrollY = v.getScrollY();
				float alpha = scrollY / this.listener.fadeDistance;
				// Alpha is applied only on API levels above 11; on lower levels only the color and
				// text change.
				if (android.os.Build.VERSION.SDK_INT > 11) {
					DzMyInfoActivity.getTitleBar(this.listener.activity).setAlpha(alpha);
					DzMyInfoActivity.getTitleOverlay(this.listener.activity).setAlpha(alpha);
					DzMyInfoActivity.getTitleView(this.listener.activity).setAlpha(alpha);
				}
			} else {
				DzMyInfoActivity.getTitleBar(this.listener.activity).setBackgroundColor(
						this.listener.activity.getResources().getColor(R.color.dzblue));
				DzMyInfoActivity.getTitleView(this.listener.activity).setText(
						DzMyInfoActivity.getTitleText(this.listener.activity));
				float scrollY = v.getScrollY();
				// With fadeDistance 426 px, a scroll of 213 px gives alpha 0.5.
				float alpha = scrollY / this.listener.fadeDistance;
				if (android.os.Build.VERSION.SDK_INT > 11) {
					DzMyInfoActivity.getTitleBar(this.listener.activity).setAlpha(alpha);
					DzMyInfoActivity.getTitleOverlay(this.listener.activity).setAlpha(alpha);
					DzMyInfoActivity.getTitleView(this.listener.activity).setAlpha(alpha);
				}
				// The post-increment lets frameCount values 0 through 99 post again, so there are
				// at most 100 re-posts after each release, even if scrolling has stopped at a
				// non-zero position.
				if (this.listener.frameCount++ < 100) {
					this.listener.scrollHandler.sendMessageDelayed(
							this.listener.scrollHandler
									.obtainMessage(
											this.listener.messageWhat, v),
									5);
				}
				// Saved after posting, so the next message compares its position with this
				// frame's.
				this.listener.lastScrollY = v.getScrollY();
			}
		}
	}
}
