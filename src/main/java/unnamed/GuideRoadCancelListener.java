/*
 * Click listener that cancels the GuideRoadActivity's map-choice dialog; unlike dismiss, cancel
 * also fires the dialog's cancel listener.
 */
package unnamed;

import android.view.View;

import dy.job.GuideRoadActivity;

/**
 * 选择导航map的cancel按钮监听
 * 
 *
 */
public class GuideRoadCancelListener implements View.OnClickListener {

	final GuideRoadActivity activity;

	public GuideRoadCancelListener(GuideRoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GuideRoadActivity.getMapDialog(activity).cancel();
	}
}
