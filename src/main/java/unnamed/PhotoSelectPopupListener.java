/*
 * Opens the activity's popup window below its anchor view with no offset, and dims the activity
 * window behind it by setting the window alpha to 0.3.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

import dy.job.PhotoSelectActivity;

public class PhotoSelectPopupListener implements View.OnClickListener {
	final PhotoSelectActivity activity;

	public PhotoSelectPopupListener(PhotoSelectActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The animation style is set before showAsDropDown so that this showing uses it.
		PhotoSelectActivity.getPopupWindow(activity).setAnimationStyle(2131427707);
		PhotoSelectActivity.getPopupWindow(activity).showAsDropDown(PhotoSelectActivity.getAnchorView(activity), 0, 0);
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		// 当弹出PopuWindow,让背景变成半透明
		params.alpha = 0.3f;
		// The changed alpha takes effect only once the params are written back with setAttributes.
		activity.getWindow().setAttributes(params);
		
	}
}
