package unnamed;

import android.view.View;

import dy.activity.SplashActivity;
import dy.bean.AppsItem;

/** Download over mobile data accepted. */
public class WifiDownloadConfirmListener implements View.OnClickListener {
	final SplashActivity activity;
	
	public WifiDownloadConfirmListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.myNetDialog.dismiss();
		AppsItem item = new AppsItem();
		item.url = SplashActivity.getApkUrl(activity);
		item.title = "店长急聘";
		SplashActivity.startApkDownload(activity, item);
	}
}
