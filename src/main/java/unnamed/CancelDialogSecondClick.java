/*
 * A second click listener that closes the dialog passed to its constructor when its view is
 * clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.EditRecruitActivity;

public class CancelDialogSecondClick implements View.OnClickListener {
  final EditRecruitActivity activity;
  final Dialog dialog;
  public CancelDialogSecondClick(EditRecruitActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
  @Override
  public void onClick(View v) {
    // cancel() both dismisses the dialog and fires any cancel listener set on it.
    dialog.cancel();
  }
}
