/*
 * Checks the phone and password typed into DzCheckCodeLoginActivity, stores them, collects device
 * details and posts everything as a login request. The reply goes to the handler from
 * getLoginHandler, parsed as a CheckCodeResp. Any exception in the flow is caught and reported
 * with a failure toast.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import dy.bean.CheckCodeResp;
import dy.controller.CommonController;
import dy.dz.DzCheckCodeLoginActivity;
import dy.util.Common;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;
import java.util.TimeZone;

public class LoginSubmitClickListener implements View.OnClickListener {
    final DzCheckCodeLoginActivity activity;
    public LoginSubmitClickListener(DzCheckCodeLoginActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // pushupdateday is cleared on every tap, before validation, so even a rejected attempt
            // resets it.
            SharedPreferenceUtil.putInfoString(activity,
                    "pushupdateday", "");
            // After the trim only ASCII spaces are removed, e.g. " 138 0000 0000 " becomes
            // "13800000000"; tabs or other whitespace inside the number remain.
            DzCheckCodeLoginActivity.setPhone(activity, DzCheckCodeLoginActivity.getPhoneEdit(activity).getText().toString().trim()
                    .replaceAll(" ", ""));
            // An empty phone stops here with a toast; the password is not read and nothing is
            // posted.
            if (TextUtils.isEmpty(DzCheckCodeLoginActivity.getPhone(activity))) {
                MentionUtil
                        .showToast(activity, "输入手机号码");
            } else {
                DzCheckCodeLoginActivity.setPassword(activity, DzCheckCodeLoginActivity.getPasswordEdit(activity).getText().toString().trim()
                        .replaceAll(" ", ""));
                if (TextUtils.isEmpty(DzCheckCodeLoginActivity.getPassword(activity))) {
                    MentionUtil.showToast(activity, "输入密码");
                } else {
                    SharedPreferenceUtil.putInfoString(
                            activity, "phone",
                            DzCheckCodeLoginActivity.getPhone(activity));
                    SharedPreferenceUtil.putInfoString(
                            activity,
                            "user_password",
                            DzCheckCodeLoginActivity.getPassword(activity));

                    // getDeviceId needs phone-state access and can throw SecurityException; that
                    // exception reaches the catch below and shows 登录失败.
                    TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                    String model = Build.MODEL;
                    String imei = tm.getDeviceId();
                    // 获取os版本，向后台报个信息
                    String version = Build.VERSION.RELEASE;
                    TimeZone tz = TimeZone.getDefault();
                    tz.toString();
                    String id = tz.getID();

                    // LinkedHashMap keeps insertion order, so parameters go out in the order
                    // listed; the device id fills both dsn and openudid.
                    LinkedHashMap<String, String> Params = new LinkedHashMap<>();
                    Params.put("mobile", DzCheckCodeLoginActivity.getPhone(activity));
                    Params.put("password", DzCheckCodeLoginActivity.getPassword(activity));
                    Params.put("dsn", imei);
                    Params.put("openudid", imei);
                    Params.put("clientType", "android");
                    Params.put("chanel",
                            Common.encode(activity.getChanel(activity)));
                    Params.put("os", version);
                    // zone carries the default time-zone ID, a string such as "Asia/Shanghai".
                    Params.put("zone", id);
                    Params.put("device", model);
                    Params.put("app_type", "4");
                    Params.put("version", Common.getVersionName(activity));
                    CommonController.getInstance()
                            .post("http://api.app.example/FastRecruit/loginv3",
                                    Params, activity,
                                    DzCheckCodeLoginActivity
                                            .getLoginHandler(activity), CheckCodeResp.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MentionUtil.showToast(activity, "登录失败");
        }
    }
}
