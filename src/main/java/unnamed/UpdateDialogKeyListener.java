package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import dy.activity.SplashActivity;

/** The forced update cannot be passed by: back leaves the app. */
public class UpdateDialogKeyListener implements DialogInterface.OnKeyListener {
	final SplashActivity activity;
	
	public UpdateDialogKeyListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			dialog.dismiss();
			activity.finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
