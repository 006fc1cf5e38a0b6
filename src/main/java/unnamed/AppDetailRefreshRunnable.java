/*
 * Re-derives the install state for the app whose detail response the activity already holds, so it
 * depends on AppDetailHandler having stored that response first.
 */
package unnamed;

import dy.job.RecommendAppActivity;

public class AppDetailRefreshRunnable implements Runnable {
	
	final RecommendAppActivity activity;
	
	public AppDetailRefreshRunnable(RecommendAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		RecommendAppActivity.updateInstallState(activity, RecommendAppActivity.getAppDetailResp(activity).data);
	}

}
