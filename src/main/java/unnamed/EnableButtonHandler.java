/*
 * Handler that re-enables FinishInfoActivity's submit button for any message it receives, whatever
 * the message carries.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.dz.FinishInfoActivity;

public class EnableButtonHandler extends Handler {
	
	final FinishInfoActivity activity;
	
	public EnableButtonHandler(FinishInfoActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		FinishInfoActivity.getSubmitButton(this.activity).setEnabled(true);
	}

}
