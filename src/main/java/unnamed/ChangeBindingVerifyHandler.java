/*
 * Handles the verification reply on the binding screen. On success it moves on to
 * ChangeBindingItemActivity and finishes the current screen. On failure it shows the error.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.dz.ChangeBindingActivity;
import dy.dz.ChangeBindingItemActivity;
import dy.util.MentionUtil;

public class ChangeBindingVerifyHandler extends Handler {
    final ChangeBindingActivity activity;

    public ChangeBindingVerifyHandler(ChangeBindingActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseBean baseBean = (BaseBean) msg.obj;
        if (baseBean.success == 1) {
            MentionUtil.showToast(activity, "验证成功");
            Intent i = new Intent(activity, ChangeBindingItemActivity.class);
            activity.startActivity(i);
            activity.finish();
        } else {
            // The toast is skipped when the error text equals the activity's saved phone value;
            // showVerifyError is called either way.
            if (!baseBean.error.equals(ChangeBindingActivity.getSavedPhone(activity)))
                MentionUtil.showToast(activity, baseBean.error);
            ChangeBindingActivity.showVerifyError(activity, baseBean.error);
        }

    }
}
