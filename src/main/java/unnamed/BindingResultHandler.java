/*
 * Handler for the verification response of the new-binding screen. When success is 1 it toasts,
 * saves the phone under "user_phone", opens MyAccountActivity and asks ScreenManager to pop
 * activities for the three binding screens. Otherwise it toasts the error only when it differs
 * from the last error recorded on the activity, then records it.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.dz.BindingActivity;
import dy.dz.ChangeBindingActivity;
import dy.dz.MyAccountActivity;
import dy.dz.NewBindingActivity;
import dy.util.MentionUtil;
import dy.util.ScreenManager;
import dy.util.SharedPreferenceUtil;

public class BindingResultHandler extends Handler {
    final NewBindingActivity activity;

    public BindingResultHandler(NewBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseBean resp = (BaseBean) msg.obj;
        if (resp.success == 1) {
            MentionUtil.showToast(activity, "验证成功");
            Intent intent = new Intent(activity, MyAccountActivity.class);
            // Reads the phone that BindingSubmitListener stored with setPhone before it requested
            // verification.
            SharedPreferenceUtil.putInfoString(activity, "user_phone", NewBindingActivity.getPhone(activity));
            activity.startActivity(intent);
            ScreenManager.getScreenManager().popAllActivityExceptOne(NewBindingActivity.class);
            ScreenManager.getScreenManager().popAllActivityExceptOne(ChangeBindingActivity.class);
            ScreenManager.getScreenManager().popAllActivityExceptOne(BindingActivity.class);
        } else {
            // Example: two failures with the same text give one toast, and a third failure with
            // new text toasts again.
            if (!resp.error.equals(NewBindingActivity.getLastError(activity)))
                MentionUtil.showToast(activity, resp.error);
            NewBindingActivity.setLastError(activity, resp.error);
        }
    }
}
