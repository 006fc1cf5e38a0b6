/*
 * Handles the verification reply for the item binding screen. On success it stores the phone,
 * opens MyAccountActivity with the activity's state and finishes. On failure it reports the error.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.dz.ChangeBindingItemActivity;
import dy.dz.MyAccountActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

public class ChangeBindingItemVerifyHandler extends Handler {
    final ChangeBindingItemActivity activity;

    public ChangeBindingItemVerifyHandler(ChangeBindingItemActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseBean baseBean = (BaseBean) msg.obj;
        if (baseBean.success == 1) {
            MentionUtil.showToast(activity, "验证成功");
            Intent i = new Intent(activity, MyAccountActivity.class);
            // The phone is stored under "user_phone" before the next screen starts, so the new
            // number is already saved when MyAccountActivity opens.
            SharedPreferenceUtil.putInfoString(activity, "user_phone", ChangeBindingItemActivity.getPhone(activity));

            i.putExtra("state", ChangeBindingItemActivity.getState(activity));
            activity.startActivity(i);
            activity.finish();
        } else {
            // The toast is skipped when the error text equals the activity's error hint;
            // showVerifyError runs in either case.
            if (!baseBean.error.equals(ChangeBindingItemActivity.getErrorHint(activity)))
                MentionUtil.showToast(activity, baseBean.error);
            ChangeBindingItemActivity.showVerifyError(activity, baseBean.error);
        }
    }
}
