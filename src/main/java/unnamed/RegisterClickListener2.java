/*
 * Checks the registration form and posts it. The phone, trimmed with all spaces removed, must be
 * non-empty, the agreement box must be checked, and the code must be non-empty. Each failed check
 * stops with a toast. When all pass, the phone is stored in shared preferences and the phone and
 * code go into the activity's parameter maps. The register parameters are then posted without a
 * token.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.bean.CheckCodeResp;
import dy.controller.CommonController;
import dy.dz.DzCheckPhoneCodeActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

public class RegisterClickListener2 implements View.OnClickListener {

    final DzCheckPhoneCodeActivity activity;

    public RegisterClickListener2(DzCheckPhoneCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DzCheckPhoneCodeActivity.setPhone(activity, DzCheckPhoneCodeActivity.getPhoneEdit(activity).getText().toString().trim()
                .replaceAll(" ", ""));
        if (TextUtils.isEmpty(DzCheckPhoneCodeActivity.getPhone(activity))) {
            MentionUtil.showToast(activity, "手机号不能为空");
            return;
        }
        // The flag is kept by AgreementCheckListener. The phone is checked first, so an empty
        // phone is reported even when the box is unchecked.
        if (!DzCheckPhoneCodeActivity.isAgreed(activity)) {
            MentionUtil.showToast(activity, "您是否同意示例招聘用户协议和隐私政策");
            return;
        }
        // Unlike the phone, only the ends of the code are trimmed; inner spaces stay.
        DzCheckPhoneCodeActivity.setCheckCode(activity, DzCheckPhoneCodeActivity.getCodeEdit(activity).getText().toString()
                .trim());
        if (TextUtils.isEmpty(DzCheckPhoneCodeActivity.getCheckCode(activity))) {
            MentionUtil.showToast(activity, "验证码不能为空");
            return;
        }
        // 将手机号存起来
        SharedPreferenceUtil.putInfoString(activity, "user_phone",
                DzCheckPhoneCodeActivity.getPhone(activity));
        // The post below sends getRegisterParams, not these two maps themselves.
        DzCheckPhoneCodeActivity.getMobileParams(activity).put("mobile", DzCheckPhoneCodeActivity.getPhone(activity));
        DzCheckPhoneCodeActivity.getCodeParams(activity).put("mCode", DzCheckPhoneCodeActivity.getCheckCode(activity));
        // The reply is parsed as CheckCodeResp and delivered to the handler the activity returns
        // from getRegisterHandler.
        CommonController
                .getInstance()
                .postNoToken(
                        "https://api.app.example/FastRecruit/registerV3",
                        DzCheckPhoneCodeActivity.getRegisterParams(activity),
                        activity,
                        DzCheckPhoneCodeActivity.getRegisterHandler(activity),
                        CheckCodeResp.class);
    }
}
