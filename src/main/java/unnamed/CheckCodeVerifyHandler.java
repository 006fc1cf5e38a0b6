/*
 * Shows a toast for a CheckCodeResp reply: a code-sent notice when success is 1, otherwise the
 * error text from the response.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.CheckCodeResp;
import dy.dz.ReSetPasswordActivity;
import dy.util.MentionUtil;

public class CheckCodeVerifyHandler extends Handler {
    final ReSetPasswordActivity activity;

    public CheckCodeVerifyHandler(ReSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any success value other than 1, such as 0, takes the error branch.
        CheckCodeResp data = (CheckCodeResp) msg.obj;
        if (data.success == 1) {
            MentionUtil.showToast(activity, "验证码已发送，请等待");
        } else {
            MentionUtil.showToast(activity, data.error);
        }

    }
}
