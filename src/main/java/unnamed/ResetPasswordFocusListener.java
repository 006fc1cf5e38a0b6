/*
 * Click handler on the reset-password screen. It checks phone and password, then asks the activity
 * to request a verification code and moves focus to the code field.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.dz.ReSetPasswordActivity;
import dy.util.MentionUtil;

public class ResetPasswordFocusListener implements View.OnClickListener{
    final ReSetPasswordActivity activity;

    public ResetPasswordFocusListener(ReSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All spaces are removed, not just those at the ends: "138 0013 8000" is stored as
        // "13800138000".
        String phone = activity.getPhoneEdit(activity).getText().toString().trim().replaceAll(" ", "");
        activity.setPhone(activity, phone);//输入框里的内容
        if (TextUtils.isEmpty(activity.getPhone(activity))) {
            MentionUtil.showToast(activity, "手机号不能为空");
            // An empty phone stops here, so the password is not read or stored.
            return;
        }
        String password = activity.getPasswordEdit(activity).getText().toString().trim().replaceAll(" ", "");
        activity.setPassword(activity, password);//输入框里的内容
        if (TextUtils.isEmpty(activity.getPassword(activity))) {
            MentionUtil.showToast(activity, "密码不能为空");
        } else {
            activity.requestCheckCode(activity);
            activity.getCodeEdit(activity).requestFocus();
        }
    }
}
