/*
 * Resets a forgotten password. init binds the phone, password and code fields and the code button,
 * then attaches listeners for back, key presses on the phone field, the code button and submit.
 * Collaborators read and write the phone, password and code through static accessors. Every params
 * getter returns the same inherited request map, so entries put through one are seen through all.
 * requestCheckCode sends the code with codeHandler and keeps the countdown timer, which onDestroy
 * cancels.
 */
package dy.dz;

import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;

import dy.job.BaseActivity;
import dy.job.R;
import unnamed.CheckCodeSuccessHandler;
import unnamed.CheckCodeVerifyHandler;
import unnamed.CountdownCancelKeyListener;
import unnamed.ResetPasswordCloseListener;
import unnamed.ResetPasswordFocusListener;
import unnamed.ResetPasswordSubmitListener;

import java.util.LinkedHashMap;

/** Forgotten password: phone, new password and the SMS check code set a new password and sign in. */
public class ReSetPasswordActivity extends BaseActivity {

    private EditText phoneEdit;
    private EditText passwordEdit;
    private EditText codeEdit;
    private Button codeButton;
    private String phone;
    private String password;
    private String code;
    /**
     * Stays null until requestCheckCode runs, which is why onDestroy checks for null.
     */
    private CountDownTimer countDownTimer;
    private final Handler codeHandler = new CheckCodeVerifyHandler(this);
    /**
     * Exposed through getSetPasswordHandler, while codeHandler is used only by requestCheckCode in
     * this class.
     */
    private final Handler setPasswordHandler = new CheckCodeSuccessHandler(this);

    public static EditText getPhoneEdit(ReSetPasswordActivity a) {
        return a.phoneEdit;
    }

    public static EditText getPasswordEdit(ReSetPasswordActivity a) {
        return a.passwordEdit;
    }

    public static EditText getCodeEdit(ReSetPasswordActivity a) {
        return a.codeEdit;
    }

    public static Button getCodeButton(ReSetPasswordActivity a) {
        return a.codeButton;
    }

    public static String getPhone(ReSetPasswordActivity a) {
        return a.phone;
    }

    public static String setPhone(ReSetPasswordActivity a, String v) {
        return a.phone = v;
    }

    public static String getPassword(ReSetPasswordActivity a) {
        return a.password;
    }

    public static String setPassword(ReSetPasswordActivity a, String v) {
        return a.password = v;
    }

    public static String getCode(ReSetPasswordActivity a) {
        return a.code;
    }

    public static String setCode(ReSetPasswordActivity a, String v) {
        return a.code = v;
    }

    public static CountDownTimer getCountDownTimer(ReSetPasswordActivity a) {
        return a.countDownTimer;
    }

    public static String getDeviceId(ReSetPasswordActivity a) {
        // Reads the system ANDROID_ID setting through the activity's content resolver.
        return Settings.Secure.getString(a.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Same object that the other four params getters return; nothing in this class clears it
     * between requests.
     */
    public static LinkedHashMap<String, String> getMobileParams(ReSetPasswordActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getCodeParams(ReSetPasswordActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getPasswordParams(ReSetPasswordActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getDeviceParams(ReSetPasswordActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getRequestParams(ReSetPasswordActivity a) {
        return a.map;
    }

    public static Handler getSetPasswordHandler(ReSetPasswordActivity a) {
        return a.setPasswordHandler;
    }

    /** Sends a check code to the phone and counts 60 seconds down on the button. */
    public static void requestCheckCode(final ReSetPasswordActivity a) {
        // Sends the stored phone, not the phoneEdit text, tagged with the "reset" purpose;
        // setPhone has to run first, or whatever value is stored, possibly null, is sent.
        DzCheckPhoneCodeActivity.sendCheckCode(a, a.phone, "reset", a.codeHandler);
        // Keeps the returned timer so onDestroy can stop it.
        a.countDownTimer = DzCheckPhoneCodeActivity.startCountdown(a.codeButton);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_reset_password);
    }

    @Override
    public void init() {
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        codeEdit = (EditText) findViewById(R.id.et_code);
        codeButton = (Button) findViewById(R.id.btn_get_code);
        // The key listener on the phone field is given the activity, whose accessors include the
        // countdown timer.
        findViewById(R.id.tv_back).setOnClickListener(new ResetPasswordCloseListener(this));
        phoneEdit.setOnKeyListener(new CountdownCancelKeyListener(this));
        codeButton.setOnClickListener(new ResetPasswordFocusListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(new ResetPasswordSubmitListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running countdown from updating codeButton after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
