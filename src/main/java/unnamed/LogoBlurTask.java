/*
 * Background job started by MyInfoHandler: builds a bitmap from the logo URL of the stored info
 * response through FastBlurUtil with argument 2, stores it on the activity, then signals the blur
 * handler.
 */
package unnamed;

import dy.dz.DzMyInfoActivity;
import dy.util.FastBlurUtil;

class LogoBlurTask implements Runnable {
	final MyInfoHandler owner;

	LogoBlurTask(final MyInfoHandler pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void run() {
		DzMyInfoActivity.setBlurBitmap(
				this.owner.activity,
				FastBlurUtil.GetUrlBitmap(DzMyInfoActivity
						.getMyInfoResp(this.owner.activity).list.logo, 2));
		// The bitmap is stored before the message is sent, so the handler reads the new value and
		// does the view update itself.
		DzMyInfoActivity.getBlurHandler(this.owner.activity)
				.sendEmptyMessage(
						0);
	}
}
