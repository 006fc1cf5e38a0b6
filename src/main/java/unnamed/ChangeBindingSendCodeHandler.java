/*
 * Handles the reply to a code request on the binding screen and toasts either a sent notice or the
 * server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.CheckCodeResp;
import dy.dz.ChangeBindingActivity;
import dy.util.MentionUtil;

public class ChangeBindingSendCodeHandler extends Handler {
    final ChangeBindingActivity activity;

    public ChangeBindingSendCodeHandler(ChangeBindingActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a CheckCodeResp; success equal to 1 means the code was sent, and any
        // other value shows checkCodeResp.error.
        CheckCodeResp checkCodeResp = (CheckCodeResp) msg.obj;
        if (checkCodeResp.success == 1) {
            MentionUtil.showToast(activity, "验证码已发送，请等待");
        } else
            MentionUtil.showToast(activity, checkCodeResp.error);
    }
}
