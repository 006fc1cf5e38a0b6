/*
 * Reports the outcome of a request for a verification code: success code 1 shows a toast saying
 * the code was sent, and any other code shows the server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.CheckCodeResp;
import dy.dz.DzCheckPhoneCodeActivity;
import dy.util.MentionUtil;

public class CheckCodeHandler extends Handler {

    final DzCheckPhoneCodeActivity activity;
    public CheckCodeHandler(DzCheckPhoneCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CheckCodeResp akeyresp = (CheckCodeResp) msg.obj;
        if (akeyresp.success == 1) {
            MentionUtil.showToast(activity, "验证码已发送，请等待");
        } else {
            MentionUtil.showToast(activity, akeyresp.error);
        }
    }
}
