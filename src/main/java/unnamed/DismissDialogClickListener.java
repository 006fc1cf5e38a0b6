/*
 * Click listener that dismisses the dialog it was given at construction.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.DzSpecActivity;

public class DismissDialogClickListener implements View.OnClickListener {
	final DzSpecActivity activity;
	final Dialog dialog;

	public DismissDialogClickListener(DzSpecActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
