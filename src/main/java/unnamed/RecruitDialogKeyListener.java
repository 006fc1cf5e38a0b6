/*
 * Key listener for a dialog of AddRecruitActivityV2: Back cancels the dialog, and every key, Back
 * or not, is reported as consumed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import dy.dz.AddRecruitActivityV2;

public class RecruitDialogKeyListener implements DialogInterface.OnKeyListener {

    final AddRecruitActivityV2 activity;

    public RecruitDialogKeyListener(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.cancel();
        }
        // Returning true for all keys means the dialog's own key handling never runs.
        return true;
    }
}
