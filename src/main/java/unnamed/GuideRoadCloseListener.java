/*
 * Click listener that closes the route guide screen by finishing the activity it holds.
 */
package unnamed;

import android.view.View;

import dy.job.GuideRoadActivity;

public class GuideRoadCloseListener implements View.OnClickListener{
	final GuideRoadActivity activity;

    public GuideRoadCloseListener(GuideRoadActivity guideRoadActivity) {
		activity = guideRoadActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
