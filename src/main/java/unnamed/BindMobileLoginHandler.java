/*
 * Handles the login reply on the phone-binding screen. On success value 1 it removes every screen
 * except the code-login one from the screen stack, saves login flags and the user's profile from
 * the reply into shared preferences, starts the messaging sign-ins and opens the main screen.
 * Otherwise it shows the server's error, if there is one.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.quabevik.libmarsview.MarsConfig;

import dy.bean.CheckCodeResp;
import dy.dz.BindMobileActivity;
import dy.dz.DzCheckCodeLoginActivity;
import dy.job.MainActivity;
import dy.util.Common;
import dy.util.LoadingViewManager;
import dy.util.MentionUtil;
import dy.util.ScreenManager;
import dy.util.SharedPreferenceUtil;

//“绑定手机”中登录后的处理
public class BindMobileLoginHandler extends Handler
{
	final BindMobileActivity activity;

	 public BindMobileLoginHandler(BindMobileActivity paramBindMobileActivity)
	 {
		 activity = paramBindMobileActivity;
	 }

    @Override
    public void handleMessage(Message paramMessage)
    {
    	super.handleMessage(paramMessage);
        CheckCodeResp loginResp = (CheckCodeResp)paramMessage.obj;
        // Push is resumed before the success check, so this also happens for failed replies.
        JPushInterface.resumePush(activity);
        if(loginResp.success == 1)
        {
            JPushInterface.resumePush(activity);
            LoadingViewManager.getProgressDialog(activity);
            ScreenManager.getScreenManager().popAllActivityExceptOne(DzCheckCodeLoginActivity.class);
            SharedPreferenceUtil.putInfoBoolean(activity, "is_login", true);
            SharedPreferenceUtil.putInfoBoolean(activity, "is_need_login_rcloud", true);
            // The phone is read again from the input field. It is trimmed, but inner spaces are
            // kept, unlike the value the submit step stores.
            SharedPreferenceUtil.putInfoString(activity, "phone", BindMobileActivity.getPhoneEdit(activity).getText().toString().trim());
            // These reads expect dz, dy and dy.userInfo to be non-null in a successful reply; a
            // missing part throws here after the earlier preferences were already written.
            SharedPreferenceUtil.putInfoString(activity, "dz_uid", loginResp.dz.uid);
            SharedPreferenceUtil.putInfoString(activity, "companyid", loginResp.dz.companyId);
            SharedPreferenceUtil.putInfoString(activity, "uid", loginResp.dy.uid);
            SharedPreferenceUtil.putInfoString(activity, "userId", loginResp.dy.userId);
            SharedPreferenceUtil.putInfoString(activity, "user_name", loginResp.dy.userInfo.true_name);
            SharedPreferenceUtil.putInfoString(activity, "user_gender", loginResp.dy.userInfo.gender);
            SharedPreferenceUtil.putInfoString(activity, "user_logo", loginResp.dy.userInfo.logo);
            SharedPreferenceUtil.putInfoString(activity, "user_birthday", loginResp.dy.userInfo.birthday);
            SharedPreferenceUtil.putInfoString(activity, "user_age", loginResp.dy.userInfo.age);
            SharedPreferenceUtil.putInfoString(activity, "rcloud_token", loginResp.dy.token);
            MarsConfig.login(loginResp.dy.userId, BindMobileActivity.getPhoneEdit(activity).getText().toString().trim(), "");
            Common.loginHX(activity);
            // The main screen opens last, after all preferences are written and the sign-ins are
            // started.
            BindMobileActivity.openActivity(activity,MainActivity.class);
        }else
        {
            // A null or empty error shows nothing, so such a failure gives no feedback.
            if(!TextUtils.isEmpty(loginResp.error))
            MentionUtil.showToast(activity, loginResp.error);
        }
    }
}
