package unnamed;

import dy.activity.SplashActivity;

/** Back on the mobile-data question declines the download, as back on the optional update does. */
public class NetDialogKeyListener extends DownloadDialogKeyListener {
	
	public NetDialogKeyListener(SplashActivity activity) {
		super(activity);
	}
}
