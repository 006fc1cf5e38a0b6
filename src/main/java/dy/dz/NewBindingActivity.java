/*
 * Binds a phone number, checked by an SMS code, to the signed-in account. requestVerification asks
 * DzCheckPhoneCodeActivity.sendCheckCode for a "bind" code with codeHandler as the reply target,
 * and sendCode posts uid, mobile and code with resultHandler. The phone field links the two:
 * requestVerification reads it, and only sendCode or setPhone write it. The listener and handler
 * classes reach the fields through the static accessors.
 */
package dy.dz;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.MentionUtil;
import dy.util.ScreenManager;
import dy.util.SharedPreferenceUtil;
import unnamed.BindingCloseListener2;
import unnamed.BindingCodeHandler;
import unnamed.BindingResultHandler;
import unnamed.BindingSendCodeListener;
import unnamed.BindingSubmitListener;

/** 绑定手机: binds a phone, checked by an SMS code, to the signed-in account. */
public class NewBindingActivity extends BaseActivity {

    private EditText phoneEdit;
    private EditText codeEdit;
    private String phone;
    /**
     * Kept for the handler classes through getLastError and setLastError.
     */
    private String lastError;
    private final Handler codeHandler = new BindingCodeHandler(this);
    private final Handler resultHandler = new BindingResultHandler(this);

    public static EditText getPhoneEdit(NewBindingActivity a) {
        return a.phoneEdit;
    }

    public static EditText getCodeEdit(NewBindingActivity a) {
        return a.codeEdit;
    }

    public static String getPhone(NewBindingActivity a) {
        return a.phone;
    }

    public static String setPhone(NewBindingActivity a, String v) {
        return a.phone = v;
    }

    public static String getLastError(NewBindingActivity a) {
        return a.lastError;
    }

    public static String setLastError(NewBindingActivity a, String v) {
        return a.lastError = v;
    }

    /** Asks for an SMS code to the phone typed in. */
    public static void requestVerification(NewBindingActivity a) {
        // A null or empty phone sends nothing.
        if (!TextUtils.isEmpty(a.phone)) {
            DzCheckPhoneCodeActivity.sendCheckCode(a, a.phone, "bind", a.codeHandler);
        }
    }

    /** Sends the phone with its code to be bound. */
    public static void sendCode(NewBindingActivity a) {
        // Trims and strips inner spaces: "138 0000 0000" becomes "13800000000".
        a.phone = a.phoneEdit.getText().toString().trim().replaceAll(" ", "");
        String code = a.codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(a.phone) || TextUtils.isEmpty(code)) {
            // When both fields are empty, the phone message is the one shown.
            MentionUtil.showToast(a, TextUtils.isEmpty(a.phone) ? "手机号不能为空" : "验证码不能为空");
            return;
        }
        // Uses the inherited map and the stored "dz_uid"; these three keys are overwritten on each
        // submit.
        a.map.put("uid", SharedPreferenceUtil.getInfoString(a, "dz_uid"));
        a.map.put("mobile", a.phone);
        a.map.put("mCode", code);
        CommonController.getInstance().post("http://api.recruit.example/FastRecruit/bindingPhone", a.map, a, a.resultHandler, BaseBean.class);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_new_binding);
    }

    @Override
    public void init() {
        ScreenManager.getScreenManager().pushActivity(this);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.iv_close).setOnClickListener(new BindingCloseListener2(this));
        findViewById(R.id.btn_get_code).setOnClickListener(new BindingSubmitListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(new BindingSendCodeListener(this));
    }
}
