/*
 * Handles a CheckCodeResp delivered in msg.obj and acts on its success code. Code 1 stores a full
 * session from obj.dz and obj.dy, always sets is_dz to true and opens DzMainActivity without
 * checking is_complete. Code 2 opens BindMobileActivity with whatever third-party details the
 * activity holds, codes 3 and 5 show the error and go to RegisterActivity, and any other code is
 * ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.quabevik.libmarsview.MarsConfig;

import dy.bean.CheckCodeResp;
import dy.dz.BindMobileActivity;
import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.DzMainActivity;
import dy.job.RegisterActivity;
import dy.util.Common;
import dy.util.LoadingViewManager;
import dy.util.MentionUtil;
import dy.util.ScreenManager;
import dy.util.SharedPreferenceUtil;

public class CheckCodeRegisterHandler extends Handler {
    /**
     * The activity supplies the Context plus the phone, password and third-party values read
     * below.
     */
    final DzCheckCodeLoginActivity activity;
    public CheckCodeRegisterHandler(DzCheckCodeLoginActivity activity) {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a CheckCodeResp; another type fails the cast and null fails at the
        // success check.
        CheckCodeResp obj = (CheckCodeResp) msg.obj;
        if (obj.success==1) {
            JPushInterface.resumePush(activity);
            LoadingViewManager.getProgressDialog(activity);
            ScreenManager.getScreenManager().popAllActivityExceptOne(DzCheckCodeLoginActivity.class);
            ScreenManager.getScreenManager().popAllActivityExceptOne(DzCheckCodeLoginActivity.class);
            // is_login is written before the account fields here, while CheckCodeLoginHandler2
            // writes it after them.
            SharedPreferenceUtil.putInfoBoolean(activity, "is_login", true);
            SharedPreferenceUtil.putInfoString(activity, "phone", DzCheckCodeLoginActivity.getPhoneEdit(activity).getText().toString().trim());
            SharedPreferenceUtil.putInfoString(activity, "user_password",DzCheckCodeLoginActivity.getPasswordEdit(activity).getText().toString().trim());
            SharedPreferenceUtil.putInfoString(activity, "dz_uid", obj.dz.uid);
            SharedPreferenceUtil.putInfoString(activity, "user_name", obj.dz.title);
            SharedPreferenceUtil.putInfoString(activity, "rcloud_token",obj.dz.token);
            SharedPreferenceUtil.putInfoString(activity, "companyid", obj.dz.companyId);
            SharedPreferenceUtil.putInfoString(activity, "checkcode", "9");
            SharedPreferenceUtil.putInfoString(activity, "uid",obj.dy.uid);
            SharedPreferenceUtil.putInfoString(activity, "userId", obj.dy.userId);
            SharedPreferenceUtil.putInfoString(activity, "user_name",obj.dy.userInfo.true_name);
            SharedPreferenceUtil.putInfoString(activity, "user_gender",obj.dy.userInfo.gender);
            SharedPreferenceUtil.putInfoString(activity, "user_logo",obj.dy.userInfo.logo);
            SharedPreferenceUtil.putInfoString(activity, "user_birthday",obj.dy.userInfo.birthday);
            SharedPreferenceUtil.putInfoString(activity, "user_age",obj.dy.userInfo.age);
            SharedPreferenceUtil.putInfoString(activity, "phone",DzCheckCodeLoginActivity.getPhoneEdit(activity).getText().toString().trim());
            SharedPreferenceUtil.putInfoString(activity, "rcloud_token",obj.dy.token);
            MarsConfig.login(obj.dy.userId, DzCheckCodeLoginActivity.getPhoneEdit(activity).getText().toString().trim(), "");
            // is_dz is forced to true, so CheckCodeLoginHandler2, which reads is_dz, later routes
            // this account through its obj.dz branch whatever was chosen before.
            SharedPreferenceUtil.putInfoBoolean(activity, "is_dz", true);
            Common.loginHX(activity);
            Intent intent = new Intent(activity,
                    DzMainActivity.class);
            activity.startActivity(intent);
            ScreenManager.getScreenManager().pushActivity(activity);
        }else if (obj.success==2){
            // The third-party values are the ones stored by the setThird* calls in QqAuthListener
            // and WechatAuthListener; each extra is added only when non-empty, so
            // BindMobileActivity sees an absent extra rather than an empty string.
            Intent intent = new Intent(activity,
                    BindMobileActivity.class);
            if (!TextUtils.isEmpty(DzCheckCodeLoginActivity.getThirdToken(activity))) {
                intent.putExtra("token", DzCheckCodeLoginActivity.getThirdToken(activity));
            }
            if (!TextUtils.isEmpty(DzCheckCodeLoginActivity.getThirdUserId(activity))) {
                // The platform user id travels under the key appkey, the same key the third-party
                // login request uses for it.
                intent.putExtra("appkey", DzCheckCodeLoginActivity.getThirdUserId(activity));
            }
            if (!TextUtils.isEmpty(DzCheckCodeLoginActivity.getThirdUserName(activity))) {
                intent.putExtra("user_name", DzCheckCodeLoginActivity.getThirdUserName(activity));
            }
            if (!TextUtils.isEmpty(DzCheckCodeLoginActivity.getThirdIcon(activity))) {
                intent.putExtra("icon", DzCheckCodeLoginActivity.getThirdIcon(activity));
            }
            if (!TextUtils.isEmpty(DzCheckCodeLoginActivity.getThirdType(activity))) {
                intent.putExtra("type", DzCheckCodeLoginActivity.getThirdType(activity));
            }
            if (!TextUtils.isEmpty(DzCheckCodeLoginActivity.getThirdGender(activity))) {
                intent.putExtra("user_gender", DzCheckCodeLoginActivity.getThirdGender(activity));
            }
            activity.startActivity(intent);
        }else if (obj.success==3||obj.success == 5){
            if (!TextUtils.isEmpty(obj.error)) {
                MentionUtil.showToast(activity, obj.error);
            }
            DzCheckCodeLoginActivity.navigateTo(activity, RegisterActivity.class);
        }
    }
}
