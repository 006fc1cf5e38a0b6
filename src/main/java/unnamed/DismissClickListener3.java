/*
 * Click listener that only cancels the dialog it was given; the stored FinishInfoActivity is not
 * used on click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.FinishInfoActivity;

public class DismissClickListener3 implements View.OnClickListener {
	
	final FinishInfoActivity activity;
	final Dialog dialog;
	
	public DismissClickListener3(FinishInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
