package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import dy.activity.SplashActivity;

/** Back on the mobile-data question declines the download. */
public class NetDialogKeyListener implements DialogInterface.OnKeyListener {
	final SplashActivity activity;
	
	public NetDialogKeyListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			dialog.dismiss();
			SplashActivity.startSplashAd(activity);
		}
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
