/*
 * Second step of changing the bound phone: a new number is entered, confirmed by an SMS code of
 * type "bind", and posted for binding. It uses the same activity_change_binding layout as the
 * first step, but starts with an empty field and a new-phone hint. requestCode, startCountdown and
 * sendCode follow the first step's order: store the phone and request a code, start the countdown
 * once a phone is set, then submit uid, mobile and mCode to verifyHandler. onDestroy cancels any
 * running countdown.
 */
package dy.dz;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;
import unnamed.ChangeBindingItemCloseListener;
import unnamed.ChangeBindingItemGetCodeListener;
import unnamed.ChangeBindingItemSendCodeHandler;
import unnamed.ChangeBindingItemSubmitListener;
import unnamed.ChangeBindingItemVerifyHandler;

/** 更换绑定, step two: the new phone, checked by an SMS code, replaces the bound one. */
public class ChangeBindingItemActivity extends BaseActivity {

    private EditText phoneInput;
    private EditText codeInput;
    private Button codeButton;
    private TextView errorView;
    /**
     * Set by requestCode and by sendCode; startCountdown skips the countdown while it is empty.
     */
    private String phone;
    private CountDownTimer countDownTimer;
    private final Handler sendCodeHandler = new ChangeBindingItemSendCodeHandler(this);
    private final Handler verifyHandler = new ChangeBindingItemVerifyHandler(this);

    public static EditText getPhoneInput(ChangeBindingItemActivity a) {
        return a.phoneInput;
    }

    public static EditText getCodeInput(ChangeBindingItemActivity a) {
        return a.codeInput;
    }

    public static String getPhone(ChangeBindingItemActivity a) {
        return a.phone;
    }

    /** The binding state the account screen is opened with: "1", a phone is bound. */
    public static String getState(ChangeBindingItemActivity a) {
        // Constant: every call returns "1", whatever the activity holds.
        return "1";
    }

    /** The error on display, or "". */
    public static String getErrorHint(ChangeBindingItemActivity a) {
        // Reads the text straight from errorView, so it reflects the last showVerifyError call.
        return a.errorView.getText().toString();
    }

    public static void showVerifyError(ChangeBindingItemActivity a, String error) {
        a.errorView.setText(error);
    }

    /** Takes the phone and, when there is one, asks for an SMS code to it. */
    public static void requestCode(ChangeBindingItemActivity a, String phone) {
        a.phone = phone;
        if (!TextUtils.isEmpty(phone)) {
            // Unlike the first step, this requests a code of type "bind".
            DzCheckPhoneCodeActivity.sendCheckCode(a, phone, "bind", a.sendCodeHandler);
        }
    }

    public static void startCountdown(ChangeBindingItemActivity a) {
        if (!TextUtils.isEmpty(a.phone)) {
            a.countDownTimer = DzCheckPhoneCodeActivity.startCountdown(a.codeButton);
        }
    }

    /** Sends the new phone with its code to be bound instead of the old one. */
    public static void sendCode(ChangeBindingItemActivity a) {
        // Spaces are removed after trimming, so a number typed as "12 34" is sent as "1234".
        a.phone = a.phoneInput.getText().toString().trim().replaceAll(" ", "");
        String code = a.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(a.phone) || TextUtils.isEmpty(code)) {
            // The phone check comes first, so with both fields empty the phone message is shown.
            MentionUtil.showToast(a, TextUtils.isEmpty(a.phone) ? "手机号不能为空" : "验证码不能为空");
            return;
        }
        // Put into the inherited shared map, replacing any earlier values under the same keys.
        a.map.put("uid", SharedPreferenceUtil.getInfoString(a, "dz_uid"));
        a.map.put("mobile", a.phone);
        a.map.put("mCode", code);
        CommonController.getInstance().post("http://api.recruit.example/FastRecruit/bindingPhone", a.map, a, a.verifyHandler, BaseBean.class);
    }

    @Override
    public void loadViewLayout() {
        // Same layout as the first step; init changes only the hint, so both screens use the same
        // view ids.
        setContentView(R.layout.activity_change_binding);
    }

    @Override
    public void init() {
        phoneInput = (EditText) findViewById(R.id.et_phone);
        codeInput = (EditText) findViewById(R.id.et_code);
        codeButton = (Button) findViewById(R.id.btn_get_code);
        errorView = (TextView) findViewById(R.id.tv_error);
        phoneInput.setHint("请输入新手机号");
        findViewById(R.id.iv_close).setOnClickListener(new ChangeBindingItemCloseListener(this));
        codeButton.setOnClickListener(new ChangeBindingItemGetCodeListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(new ChangeBindingItemSubmitListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops the countdown so it no longer updates the button after the screen is
            // destroyed.
            countDownTimer.cancel();
        }
    }
}
