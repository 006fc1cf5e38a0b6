/*
 * Handles the reply to a code request on the item binding screen and toasts either a sent notice
 * or the server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.CheckCodeResp;
import dy.dz.ChangeBindingItemActivity;
import dy.util.MentionUtil;

public class ChangeBindingItemSendCodeHandler extends Handler {
    final ChangeBindingItemActivity activity;

    public ChangeBindingItemSendCodeHandler(ChangeBindingItemActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj is cast to CheckCodeResp; success equal to 1 means the code was sent, and any
        // other value shows codeResp.error.
        CheckCodeResp codeResp = (CheckCodeResp) msg.obj;
        if (codeResp.success == 1) {
            MentionUtil.showToast(activity, "验证码已发送，请等待");
        } else
            MentionUtil.showToast(activity, codeResp.error);
    }
}
