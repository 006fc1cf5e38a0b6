package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import dy.activity.SplashActivity;

/** Back on the optional update declines it. */
public class DownloadDialogKeyListener implements DialogInterface.OnKeyListener {
	final SplashActivity activity;
	
	public DownloadDialogKeyListener(SplashActivity activity) {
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
