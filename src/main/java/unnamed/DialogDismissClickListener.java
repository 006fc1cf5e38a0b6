/*
 * Cancels the stored dialog whenever the bound view is clicked, so any OnCancelListener registered
 * on that dialog runs as well.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.AddRecruitActivityV2;

// 点击对话框关闭事件
public class DialogDismissClickListener implements View.OnClickListener {

    final AddRecruitActivityV2 activity;
    final Dialog dialog;

    public DialogDismissClickListener(AddRecruitActivityV2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
