/*
 * Submit handler for the reset-password screen. It checks phone, password and code in that order,
 * stopping with a toast at the first empty one. It then saves the phone, fills the activity's
 * parameter maps and posts the SetPassword request; the CheckCodeResp reply goes to the activity's
 * set-password handler.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.bean.CheckCodeResp;
import dy.controller.CommonController;
import dy.dz.ReSetPasswordActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

public class ResetPasswordSubmitListener implements View.OnClickListener{
    final ReSetPasswordActivity activity;

    public ResetPasswordSubmitListener(ReSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //提交
        String phone = activity.getPhoneEdit(activity).getText().toString().trim().replaceAll(" ", "");
        activity.setPhone(activity, phone);
        if (TextUtils.isEmpty(activity.getPhone(activity))) {
            MentionUtil.showToast(activity, "手机号不能为空");
            return;
        }
        String password = activity.getPasswordEdit(activity).getText().toString().trim().replaceAll(" ", "");
        activity.setPassword(activity, password);//输入框里的内容
        if (TextUtils.isEmpty(activity.getPassword(activity))) {
            MentionUtil.showToast(activity, "密码不能为空");
        } else {
            // The code is only trimmed, so inner spaces stay, unlike phone and password.
            String code = activity.getCodeEdit(activity).getText().toString().trim();
            activity.setCode(activity, code);//输入框的内容
            if (TextUtils.isEmpty(activity.getCode(activity))) {
                MentionUtil.showToast(activity, "验证码不能为空");
                return;
            }
            // user_phone is saved before the request, so it is kept even if the reset then fails.
            SharedPreferenceUtil.putInfoString(activity, "user_phone", activity.getPhone(activity));
            // Each value goes into a separate map held by the activity before getRequestParams is
            // read for the post.
            activity.getMobileParams(activity).put("mobile", activity.getPhone(activity));
            activity.getCodeParams(activity).put("mCode", activity.getCode(activity));
            activity.getPasswordParams(activity).put("password", activity.getPassword(activity));
            activity.getDeviceParams(activity).put("deviceId", activity.getDeviceId(activity));
            CommonController.getInstance().postNoToken("http://api.recruit.example/FastRecruit/SetPassword", activity.getRequestParams(activity), activity, activity.getSetPasswordHandler(activity),  CheckCodeResp.class);
        }
    }
}
