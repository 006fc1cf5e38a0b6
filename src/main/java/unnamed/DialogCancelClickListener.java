/*
 * Cancels the dialog passed to it when its view is clicked. Unlike dismiss, cancel also notifies
 * any OnCancelListener registered on that dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.AddRecruitActivityV2;

// 对话框取消按钮点击事件
public class DialogCancelClickListener implements View.OnClickListener {
    final AddRecruitActivityV2 activity;
    final Dialog dialog;

    public DialogCancelClickListener(AddRecruitActivityV2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
