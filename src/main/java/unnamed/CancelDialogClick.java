/*
 * Click listener that closes the dialog it was given when its view is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.EditRecruitActivity;

public class CancelDialogClick implements View.OnClickListener {
  final EditRecruitActivity activity;
  final Dialog dialog;
  public CancelDialogClick(EditRecruitActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
  @Override
  public void onClick(View v) {
    // cancel() dismisses the dialog and also invokes any cancel listener registered on it.
    dialog.cancel();
  }
}
