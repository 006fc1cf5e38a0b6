/*
 * Turns the parsed reply of a password login into stored session state and the next screen. The
 * handler takes a CheckCodeResp from msg.obj and branches on its success code. Codes 1 and 5 both
 * write the account fields through SharedPreferenceUtil, mark the user logged in and call
 * MarsConfig.login. They then pick a screen from the stored has_identity and is_dz flags and the
 * matching is_complete field. Code 3 only keeps the phone and shows the server error, and any
 * other code only shows the error.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.quabevik.libmarsview.MarsConfig;

import dy.activity.ChangeActerActivity;
import dy.bean.CheckCodeResp;
import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.DzMainActivity;
import dy.dz.FinishInfoActivity;
import dy.job.InputPersonalInitActivity;
import dy.job.MainActivity;
import dy.util.Common;
import dy.util.MentionUtil;
import dy.util.ScreenManager;
import dy.util.SharedPreferenceUtil;

/**
 * Bound to one DzCheckCodeLoginActivity, which supplies the Context for preferences and navigation
 * and the phone and password fields whose text is saved, so those fields must still hold what was
 * submitted when the reply arrives.
 */
public class CheckCodeLoginHandler2 extends Handler {
    final DzCheckCodeLoginActivity activity;
    /**
     * The no-argument Handler constructor ties this handler to the looper of the thread that
     * builds it, so it has to be created on a looper thread, normally the main thread, for the
     * startActivity calls below.
     */
    public CheckCodeLoginHandler2(DzCheckCodeLoginActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a CheckCodeResp; any other type fails this cast and a null object fails
        // at the success check.
        CheckCodeResp obj = (CheckCodeResp) msg.obj;
        if (obj.success==1) {
            // Only this branch resumes JPush and clears both is_load_contact flags; the success==5
            // branch below otherwise stores the same fields.
            JPushInterface.resumePush(activity);
            SharedPreferenceUtil.putInfoBoolean(activity,
                    "is_load_contact_dz", false);
            SharedPreferenceUtil.putInfoBoolean(activity,
                    "is_load_contact", false);
            // Phone and password are read again from the edit fields with only trim applied, so a
            // space typed inside the number stays in the stored value.
            SharedPreferenceUtil
                    .putInfoString(
                            activity,
                            "phone",
                            DzCheckCodeLoginActivity.getPhoneEdit(activity).getText()
                                    .toString().trim());
            SharedPreferenceUtil.putInfoString(activity, "user_password",
                    DzCheckCodeLoginActivity.getPasswordEdit(activity).getText().toString().trim());
            SharedPreferenceUtil.putInfoString(activity, "dz_uid",
                    obj.dz.uid);
            SharedPreferenceUtil.putInfoString(activity, "user_name",
                    obj.dz.title);
            SharedPreferenceUtil.putInfoString(activity, "companyid",
                    obj.dz.companyId);
            SharedPreferenceUtil.putInfoString(activity, "checkcode",
                    "9");
            SharedPreferenceUtil.putInfoString(activity, "uid",
                    obj.dy.uid);
            SharedPreferenceUtil.putInfoString(activity, "userId",
                    obj.dy.userId);
            SharedPreferenceUtil
                    .putInfoString(
                            activity,
                            "phone",
                            DzCheckCodeLoginActivity.getPhoneEdit(activity).getText()
                                    .toString().trim());

            //填入一个标识

            if (TextUtils.equals(obj.dz.is_complete,"1")) {
                // TextUtils.equals is null-safe: an is_complete of "1" gives true, while "0",
                // other text or null gives false, so hasMerchant is written on both paths and
                // never left from an earlier session.
                SharedPreferenceUtil.putInfoBoolean(activity,
                        "hasMerchant", true);
            }else{
                SharedPreferenceUtil.putInfoBoolean(activity,
                        "hasMerchant", false);
            }
            if (TextUtils.equals(obj.dy.is_complete,"1")) {
                SharedPreferenceUtil.putInfoBoolean(activity,
                        "hasResume", true);//标识有简历
            }else{
                SharedPreferenceUtil.putInfoBoolean(activity,
                        "hasResume", false);
            }
            // is_login and the account fields are all written before any activity is started
            // below.
            SharedPreferenceUtil.putInfoBoolean(activity, "is_login",
                    true);
            // 借款页要求的登录：已打开的页面以新用户重新加载
            MarsConfig.login(obj.dy.userId, DzCheckCodeLoginActivity.getPhoneEdit(activity).getText().toString().trim(), "");
            // Routing uses has_identity (default false, so an unset flag goes to identity
            // selection), is_dz (default true, so an unset flag takes the obj.dz path) and the
            // matching is_complete; for example has_identity true, is_dz unset and
            // obj.dz.is_complete "0" opens FinishInfoActivity.
            if (SharedPreferenceUtil.getInfoBoolean(
                    activity, "has_identity", false)) {// 是否选择过身份
                if (SharedPreferenceUtil.getInfoBoolean(activity,
                        "is_dz", true)) {
                    if (TextUtils.equals(obj.dz.is_complete,"1")) {
                        // 信息已完善，跳转到主界面
                        Common.loginHX(activity);
                        Intent intent = new Intent(activity,
                                DzMainActivity.class);
                        activity.startActivity(intent);
                        ScreenManager.getScreenManager().pushActivity(
                                activity);
                    } else {
                        Intent intent = new Intent(activity,
                                FinishInfoActivity.class);
                        // Incomplete profiles get the form with from set to login and, unlike the
                        // complete path, no Common.loginHX call and no ScreenManager push.
                        intent.putExtra("from", "login");
                        activity.startActivity(intent);
                    }
                } else {
                    if (TextUtils.equals(obj.dy.is_complete,"1")) {
                        Common.loginHX(activity);
                        Intent intent = new Intent(activity,
                                MainActivity.class);
                        activity.startActivity(intent);
                        ScreenManager.getScreenManager().pushActivity(
                                activity);
                    } else {// 就职者未完善信息
                        Intent intent = new Intent(activity,
                                InputPersonalInitActivity.class);
                        intent.putExtra("from", "login");
                        activity.startActivity(intent);
                    }
                }
            } else {// 未选择身份，跳转到选择身份分类页面选择身份
                // Identity selection is opened through openActivity here, while the success==5
                // branch opens the same target through launchActivity.
                DzCheckCodeLoginActivity.openActivity(activity, ChangeActerActivity.class);
            }
        } else if (obj.success==3){
            // Code 3 stores only the phone, so the entered number is kept in preferences, then
            // shows obj.error if it is non-empty; no session flag changes and no screen opens.
            SharedPreferenceUtil.putInfoString(
                    activity,
                    "phone",
                    DzCheckCodeLoginActivity.getPhoneEdit(activity).getText().toString()
                            .trim());
            if (!TextUtils.isEmpty(obj.error)) {
                MentionUtil.showToast(activity, obj.error);
            }
        } else if (obj.success==5){
            // Code 5 repeats the code 1 session writes and routing, except that it neither resumes
            // JPush nor resets the is_load_contact flags.
            SharedPreferenceUtil
                    .putInfoString(
                            activity,
                            "phone",
                            DzCheckCodeLoginActivity.getPhoneEdit(activity).getText().toString()
                                    .trim());
            SharedPreferenceUtil.putInfoString(activity, "user_password",
                    DzCheckCodeLoginActivity.getPasswordEdit(activity).getText().toString().trim());
            SharedPreferenceUtil.putInfoString(activity, "dz_uid",
                    obj.dz.uid);
            SharedPreferenceUtil.putInfoString(activity, "user_name",
                    obj.dz.title);
            SharedPreferenceUtil.putInfoString(activity, "companyid",
                    obj.dz.companyId);
            SharedPreferenceUtil.putInfoString(activity, "checkcode",
                    "9");
            SharedPreferenceUtil.putInfoString(activity, "uid",
                    obj.dy.uid);
            SharedPreferenceUtil.putInfoString(activity, "userId",
                    obj.dy.userId);
            //填入一个标识

            if (TextUtils.equals(obj.dz.is_complete,"1")) {
                SharedPreferenceUtil.putInfoBoolean(activity,
                        "hasMerchant", true);
            }else{
                SharedPreferenceUtil.putInfoBoolean(activity,
                        "hasMerchant", false);
            }
            if (TextUtils.equals(obj.dy.is_complete,"1")) {
                SharedPreferenceUtil.putInfoBoolean(activity,
                        "hasResume", true);//标识有简历
            }else{
                SharedPreferenceUtil.putInfoBoolean(activity,
                        "hasResume", false);
            }
            SharedPreferenceUtil.putInfoBoolean(activity, "is_login",
                    true);
            MarsConfig.login(obj.dy.userId, DzCheckCodeLoginActivity.getPhoneEdit(activity).getText().toString().trim(), "");
            if (SharedPreferenceUtil.getInfoBoolean(
                    activity, "has_identity", false)) {// 是否选择过身份
                if (SharedPreferenceUtil.getInfoBoolean(activity,
                        "is_dz", true)) {
                    if (TextUtils.equals(obj.dz.is_complete,"1")) {
                        // 信息已完善，跳转到主界面
                        Common.loginHX(activity);
                        Intent intent = new Intent(activity,
                                DzMainActivity.class);
                        activity.startActivity(intent);
                        ScreenManager.getScreenManager().pushActivity(activity);
                    } else {
                        Intent intent = new Intent(activity,
                                FinishInfoActivity.class);
                        intent.putExtra("from", "login");
                        activity.startActivity(intent);
                    }
                } else {
                    if (TextUtils.equals(obj.dy.is_complete,"1")) {
                        Common
                                .loginHX(activity);
                        Intent intent = new Intent(activity,
                                MainActivity.class);
                        activity.startActivity(intent);
                        ScreenManager.getScreenManager().pushActivity(activity);
                    } else {// 就职者未完善信息
                        Intent intent = new Intent(activity,
                                InputPersonalInitActivity.class);
                        intent.putExtra("from", "login");
                        activity.startActivity(intent);
                    }
                }
            } else {// 未选择身份，跳转到选择身份分类页面选择身份
                DzCheckCodeLoginActivity.launchActivity(activity, ChangeActerActivity.class);
            }
        } else {
            // Any other code, such as 0, only shows the error text when it is non-empty; with an
            // empty error nothing visible happens.
            if (!TextUtils.isEmpty(obj.error)) {
                MentionUtil.showToast(activity, obj.error);
            }
        }
    }
}
