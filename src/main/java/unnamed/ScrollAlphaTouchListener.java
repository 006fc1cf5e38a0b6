/*
 * Touch listener that fades the DzMyInfoActivity title bar, its overlay and the title text in as
 * the view scrolls, using alpha = scrollY / fadeDistance. On a move it updates alpha at once. On
 * release it resets frameCount and hands off to ScrollAlphaHandler, which keeps polling the scroll
 * position every 5 ms while the view settles. Its fields are shared state that the handler reads
 * and writes.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import dy.dz.DzMyInfoActivity;
import dy.util.Common;

public class ScrollAlphaTouchListener implements View.OnTouchListener {
	final DzMyInfoActivity activity;
	/**
	 * Scroll position seen by the previous handler message; a match with the current position
	 * shows that scrolling has stopped.
	 */
	int lastScrollY;
	/**
	 * what value of the polling messages; the handler ignores any other value.
	 */
	int messageWhat;
	/**
	 * Number of handler re-posts since the last release; the handler stops posting once it reaches
	 * 100.
	 */
	int frameCount;
	Handler scrollHandler;
	int fadeDistance;

	public ScrollAlphaTouchListener(final DzMyInfoActivity pActivity) {
		this.activity = pActivity;
		this.lastScrollY = 0;
		this.messageWhat = 0;
		this.frameCount = 0;

		// Computed once here; if dip2px gives 284 px, a scroll of 142 px sets alpha to 0.5.
		this.fadeDistance = Common.dip2px(this.activity, 142.0F);
		// Created in the constructor, so the handler is bound to the looper of the thread that
		// builds this listener.
		this.scrollHandler = new ScrollAlphaHandler(this);
	}

	@Override
	public boolean onTouch(View v, final MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Color and title text are applied again on every move event, before the alpha
			// changes.
			DzMyInfoActivity.getTitleBar(
					ScrollAlphaTouchListener.this.activity)
					.setBackgroundColor(
							ScrollAlphaTouchListener.this.activity
									.getResources().getColor(
											R.color.dzblue));
			DzMyInfoActivity
					.getTitleView(ScrollAlphaTouchListener.this.activity)
					.setText(
							DzMyInfoActivity
									.getTitleText(ScrollAlphaTouchListener.this.activity));
			if (android.os.Build.VERSION.SDK_INT > 11) {
				final float scrollY = v.getScrollY();
				final float alpha = scrollY
						/ ScrollAlphaTouchListener.this.fadeDistance;
				if (android.os.Build.VERSION.SDK_INT > 11) {
					DzMyInfoActivity.getTitleBar(
							ScrollAlphaTouchListener.this.activity)
							.setAlpha(alpha);
					DzMyInfoActivity.getTitleOverlay(
							ScrollAlphaTouchListener.this.activity)
							.setAlpha(alpha);
					DzMyInfoActivity
							.getTitleView(ScrollAlphaTouchListener.this.activity)
							.setAlpha(alpha);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			DzMyInfoActivity.getTitleBar(
					ScrollAlphaTouchListener.this.activity)
					.setBackgroundColor(
							ScrollAlphaTouchListener.this.activity
									.getResources().getColor(
											R.color.dzblue));
			DzMyInfoActivity
					.getTitleView(ScrollAlphaTouchListener.this.activity)
					.setText(
							DzMyInfoActivity
									.getTitleText(ScrollAlphaTouchListener.this.activity));
			// Alpha is set at once on release; the polling below follows any further movement
			// after the finger lifts.
			float scrollY = v.getScrollY();
			float alpha = scrollY
					/ ScrollAlphaTouchListener.this.fadeDistance;
			if (android.os.Build.VERSION.SDK_INT > 11) {
				DzMyInfoActivity.getTitleBar(
						ScrollAlphaTouchListener.this.activity)
						.setAlpha(alpha);
				DzMyInfoActivity.getTitleOverlay(
						ScrollAlphaTouchListener.this.activity)
						.setAlpha(alpha);
				DzMyInfoActivity
						.getTitleView(ScrollAlphaTouchListener.this.activity)
						.setAlpha(alpha);
			}
			// Resetting the count gives each release a fresh run of up to 100 re-posts.
			this.frameCount = 0;
			// keep polling the scroll position while the view settles
			this.scrollHandler.sendMessageDelayed(
					this.scrollHandler.obtainMessage(this.messageWhat, v),
					5);
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own scrolling still gets it.
		return false;
	}

}
