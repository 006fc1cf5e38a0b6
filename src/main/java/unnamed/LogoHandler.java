/*
 * Handler that, on any message, shows the blurred bitmap stored by LogoBlurTask in the activity's
 * background image view with center-crop scaling. The no-argument Handler constructor binds it to
 * the looper of the thread that creates it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import dy.dz.DzMyInfoActivity;

public class LogoHandler extends Handler {
	final DzMyInfoActivity activity;

	public LogoHandler(final DzMyInfoActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 更换背景图片
		DzMyInfoActivity.getBlurBackgroundView(this.activity)
				.setScaleType(ImageView.ScaleType.CENTER_CROP);
		DzMyInfoActivity.getBlurBackgroundView(this.activity).setImageBitmap(
				DzMyInfoActivity.getBlurBitmap(this.activity));
	}
}
