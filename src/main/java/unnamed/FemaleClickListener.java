/*
 * Gender dialog option. It sets the activity's gender text to "女" and cancels the dialog,
 * mirroring MaleClickListener with "男".
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.FinishInfoActivity;

/**
 * 女
 * 
 * 
 */
public class FemaleClickListener implements View.OnClickListener {
	
	final FinishInfoActivity activity;
	final Dialog dialog;
	
	public FemaleClickListener(FinishInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		FinishInfoActivity.getGenderText(this.activity).setText("女");
		dialog.cancel();
	}

}
