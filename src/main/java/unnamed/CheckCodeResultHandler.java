/*
 * Handles the reply to the code verification. On success code 1 it stores the entered code and
 * phone in shared preferences, opens DzRegisterActivity and closes this screen. Otherwise it opens
 * LoginNewActivity with the typed phone and a register marker, closes this screen and shows the
 * server's error.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.CheckCodeResp;
import dy.dz.DzCheckPhoneCodeActivity;
import dy.dz.DzRegisterActivity;
import dy.dz.LoginNewActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

public class CheckCodeResultHandler extends Handler {

    final DzCheckPhoneCodeActivity activity;
    public CheckCodeResultHandler(DzCheckPhoneCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CheckCodeResp checkCode = (CheckCodeResp) msg.obj;
        if (checkCode.success == 1) {
            MentionUtil.showToast(activity, "验证成功");
            SharedPreferenceUtil.putInfoString(activity, "checkcode", DzCheckPhoneCodeActivity.getCheckCode(activity));
            // The phone is re-read from the field and only trimmed here; inner spaces are kept,
            // unlike the value held on the activity.
            SharedPreferenceUtil.putInfoString(activity, "phone", DzCheckPhoneCodeActivity.getPhoneEdit(activity).getText().toString().trim());
            DzCheckPhoneCodeActivity.openActivity(activity, DzRegisterActivity.class);
            // 销毁验证界面
            activity.finish();
        } else {
            Intent i = new Intent(activity, LoginNewActivity.class);
            // The phone text is passed untrimmed, exactly as typed.
            i.putExtra("user_phone", DzCheckPhoneCodeActivity.getPhoneEdit(activity).getText().toString());
            i.putExtra("register_new_activity", "isRegister");
            activity.startActivity(i);
            activity.finish();
            // finish() does not destroy the activity at once, so the activity can still serve as
            // the toast's context here.
            MentionUtil.showToast(activity, checkCode.error);
        }
    }
}
