package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.AddRecruitActivityV2;

// 关闭对话框
public class TimeDialogBackListener implements View.OnClickListener {
    final AddRecruitActivityV2 activity;
    final Dialog dialog;

    public TimeDialogBackListener(AddRecruitActivityV2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
