/*
 * Handles a CheckCodeResp reply on the reset-password screen. On success it saves the login
 * session to shared preferences and closes the screen; otherwise it shows the server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.CheckCodeResp;
import dy.dz.ReSetPasswordActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

public class CheckCodeSuccessHandler extends Handler{
    final ReSetPasswordActivity activity;

    public CheckCodeSuccessHandler(ReSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a CheckCodeResp; any other object fails this cast.
        CheckCodeResp data = (CheckCodeResp) msg.obj;
        if (data.success == 1) {
            MentionUtil.showToast(activity, "验证成功");
            // Phone and password are read again from the edit fields when the reply arrives and
            // are only trimmed; data.dz must be non-null for the companyid write.
            SharedPreferenceUtil.putInfoString(activity, "checkcode", activity.getCode(activity));
            SharedPreferenceUtil.putInfoString(activity, "phone", activity.getPhoneEdit(activity).getText().toString().trim());
            SharedPreferenceUtil.putInfoString(activity, "user_password", activity.getPasswordEdit(activity).getText().toString().trim());
            SharedPreferenceUtil.putInfoBoolean(activity, "is_login", true);
            SharedPreferenceUtil.putInfoString(activity, "dz_uid", data.uid);
            SharedPreferenceUtil.putInfoString(activity, "companyid", data.dz.companyId);
            activity.finish();
        } else {
            MentionUtil.showToast(activity, data.error);
        }

    }
}
