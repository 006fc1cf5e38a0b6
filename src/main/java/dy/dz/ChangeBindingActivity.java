/*
 * First step of changing the bound phone: the current phone, prefilled from the user_phone extra,
 * is confirmed by an SMS code. requestCode stores the phone and requests a code of type "change",
 * and startCountdown starts the countdown on the code button. submit posts uid, mobile and mCode
 * for checking, with the reply going to verifyHandler and any message shown through
 * showVerifyError. The countdown timer is kept so onDestroy can cancel it.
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
import dy.util.ScreenManager;
import dy.util.SharedPreferenceUtil;
import unnamed.ChangeBindingCloseListener;
import unnamed.ChangeBindingGetCodeListener;
import unnamed.ChangeBindingSendCodeHandler;
import unnamed.ChangeBindingSubmitListener;
import unnamed.ChangeBindingVerifyHandler;

/** 更换绑定, step one: the bound phone (extra user_phone) is checked by an SMS code before a new one is taken. */
public class ChangeBindingActivity extends BaseActivity {

    private EditText phoneInput;
    private EditText codeInput;
    private Button codeButton;
    private TextView errorView;
    /**
     * Set by requestCode, and by submit from the input field; startCountdown reads it.
     */
    private String phone;
    private String savedPhone;
    private CountDownTimer countDownTimer;
    private final Handler sendCodeHandler = new ChangeBindingSendCodeHandler(this);
    private final Handler verifyHandler = new ChangeBindingVerifyHandler(this);

    public static EditText getPhoneInput(ChangeBindingActivity a) {
        return a.phoneInput;
    }

    public static EditText getCodeInput(ChangeBindingActivity a) {
        return a.codeInput;
    }

    public static String getPhone(ChangeBindingActivity a) {
        return a.phone;
    }

    public static String getSavedPhone(ChangeBindingActivity a) {
        return a.savedPhone;
    }

    /** Takes the phone and, when there is one, asks for an SMS code to it. */
    public static void requestCode(ChangeBindingActivity a, String phone) {
        // Stored even when empty, so a later startCountdown sees the empty value and starts no
        // countdown.
        a.phone = phone;
        if (!TextUtils.isEmpty(phone)) {
            DzCheckPhoneCodeActivity.sendCheckCode(a, phone, "change", a.sendCodeHandler);
        }
    }

    public static void startCountdown(ChangeBindingActivity a) {
        if (!TextUtils.isEmpty(a.phone)) {
            // Only a non-empty phone starts the countdown; the timer is kept so onDestroy can stop
            // it.
            a.countDownTimer = DzCheckPhoneCodeActivity.startCountdown(a.codeButton);
        }
    }

    public static void showVerifyError(ChangeBindingActivity a, String error) {
        a.errorView.setText(error);
    }

    /** Sends the bound phone with its code to be checked. */
    public static void submit(ChangeBindingActivity a) {
        // Trims, then removes every plain space, so "12 34" becomes "1234"; other whitespace
        // inside the number stays.
        a.phone = a.phoneInput.getText().toString().trim().replaceAll(" ", "");
        String code = a.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(a.phone) || TextUtils.isEmpty(code)) {
            // When both fields are empty, the phone message is the one shown.
            MentionUtil.showToast(a, TextUtils.isEmpty(a.phone) ? "手机号不能为空" : "验证码不能为空");
            return;
        }
        // The three entries are put into the inherited shared map, replacing earlier values under
        // the same keys.
        a.map.put("uid", SharedPreferenceUtil.getInfoString(a, "dz_uid"));
        a.map.put("mobile", a.phone);
        a.map.put("mCode", code);
        CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkBindingPhone", a.map, a, a.verifyHandler, BaseBean.class);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_change_binding);
    }

    @Override
    public void init() {
        // Registers this screen on ScreenManager's activity stack.
        ScreenManager.getScreenManager().pushActivity(this);
        savedPhone = getIntent().getStringExtra("user_phone");
        phoneInput = (EditText) findViewById(R.id.et_phone);
        codeInput = (EditText) findViewById(R.id.et_code);
        codeButton = (Button) findViewById(R.id.btn_get_code);
        errorView = (TextView) findViewById(R.id.tv_error);
        // A missing extra leaves the field empty.
        phoneInput.setText(savedPhone);
        findViewById(R.id.iv_close).setOnClickListener(new ChangeBindingCloseListener(this));
        codeButton.setOnClickListener(new ChangeBindingGetCodeListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(new ChangeBindingSubmitListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
