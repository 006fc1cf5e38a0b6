/*
 * Gender dialog option. It writes "男" into the activity's gender text, which
 * SaveMerchantClickListener3 later reads back as the gender, then cancels the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.FinishInfoActivity;

/**
 * 男
 * 
 * 
 */
public class MaleClickListener implements View.OnClickListener {
	
	final FinishInfoActivity activity;
	final Dialog dialog;
	
	public MaleClickListener(FinishInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		FinishInfoActivity.getGenderText(this.activity).setText("男");
		dialog.cancel();
	}

}
