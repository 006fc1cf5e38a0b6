/*
 * Dispatches the install button on the stored app's t_install value. 0 or 4 starts a download, 2
 * opens the app, and 3 installs the package. Any other value, such as the 1 set while downloading,
 * does nothing.
 */
package unnamed;

import android.view.View;

import dy.job.RecommendAppActivity;

public class AppInstallClickListener implements android.view.View.OnClickListener{
	
	final RecommendAppActivity activity;
	
	public AppInstallClickListener(RecommendAppActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		// Reads the detail response stored by AppDetailHandler, which must already be set.
		switch (RecommendAppActivity.getAppDetailResp(activity).data.t_install) {
		case 0:
		case 4:
			RecommendAppActivity.startDownload(activity, RecommendAppActivity.getAppDetailResp(activity).data);
			break;
		case 2:
			 RecommendAppActivity.openApp(activity, RecommendAppActivity.getAppDetailResp(activity).data);
			break;
		case 3:
			 RecommendAppActivity.installApp(activity, RecommendAppActivity.getAppDetailResp(activity).data);
			break;
		default:
			break;
		}
	}

}
