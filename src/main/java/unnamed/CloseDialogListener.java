/*
 * Click handler that dismisses the dialog it was built with; the activity is stored, but the click
 * itself only touches the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.job.ProjectDetailActivity;

public class CloseDialogListener implements View.OnClickListener {
	
	final ProjectDetailActivity activity;
	final Dialog dialog;
	
	
	public CloseDialogListener(ProjectDetailActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
