/*
 * Click listener that dismisses the GuideRoadActivity's map-choice dialog; unlike cancel, dismiss
 * does not fire the dialog's cancel listener.
 */
package unnamed;

import android.view.View;

import dy.job.GuideRoadActivity;

/**
 * 选择导航map的dismiss按钮监听
 * 
 *
 */
public class GuideRoadDismissListener implements View.OnClickListener {

	final GuideRoadActivity activity;

	public GuideRoadDismissListener(GuideRoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GuideRoadActivity.getMapDialog(activity).dismiss();
	}
}
