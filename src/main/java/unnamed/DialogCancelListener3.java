/*
 * Click listener that cancels the dialog it was built with, closing it on the personal info screen
 * without applying any choice.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.job.PersonalInfoActivity;

public class DialogCancelListener3 implements View.OnClickListener {
	final Dialog dialog;
	final PersonalInfoActivity activity;

	public DialogCancelListener3(PersonalInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
