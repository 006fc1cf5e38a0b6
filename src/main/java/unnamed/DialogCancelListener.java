/*
 * Click handler that cancels the dialog passed to its constructor; the stored activity is kept
 * alongside but plays no part in the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.AddRecruitActivityV2;

public class DialogCancelListener implements View.OnClickListener {
    final AddRecruitActivityV2 activity;
    final Dialog dialog;

    public DialogCancelListener(AddRecruitActivityV2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
