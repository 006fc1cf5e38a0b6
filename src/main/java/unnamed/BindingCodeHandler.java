/*
 * Handler for the send-code response, which arrives as the message object. When success is 1 it
 * shows a fixed confirmation toast; for any other value it shows the server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.CheckCodeResp;
import dy.dz.NewBindingActivity;
import dy.util.MentionUtil;

public class BindingCodeHandler extends Handler {
    final NewBindingActivity activity;

    public BindingCodeHandler(NewBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a CheckCodeResp; any other type throws ClassCastException before a toast
        // can appear.
        CheckCodeResp codeResp = (CheckCodeResp) msg.obj;
        if (codeResp.success == 1) {
            MentionUtil.showToast(activity, "验证码已发送，请等待");
        } else {
            MentionUtil.showToast(activity, codeResp.error);
        }
    }
}
