/*
 * Runs the first register step and also supplies static helpers that other screens call.
 * sendCheckCode posts a check-code request for a given purpose, requestCode adds an empty-phone
 * check and a toast for the reply, missingField validates a form, and startCountdown locks a
 * button for 60 seconds. Views are bound to listener objects that receive the activity; these
 * reach the phone, code, agreement flag, timer and handlers through the static accessors.
 * requestCheckCode sends a "register" code and keeps the returned timer so that onDestroy can
 * cancel it.
 */
package dy.dz;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import dy.bean.CheckCodeResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.MentionUtil;
import unnamed.AgreementCheckListener;
import unnamed.CheckCodeHandler;
import unnamed.CheckCodeResultHandler;
import unnamed.CountdownResetKeyListener;
import unnamed.FinishClickListener3;
import unnamed.GetCodeClickListener;
import unnamed.PrivacyPolicySpan;
import unnamed.RegisterClickListener2;
import unnamed.UserAgreementSpan;

import java.util.LinkedHashMap;

/** Register, step 1: verify the phone with an SMS check code and accept the agreement. */
public class DzCheckPhoneCodeActivity extends BaseActivity {

    private EditText phoneEdit;
    private EditText codeEdit;
    private Button codeButton;
    private CheckBox agreementCheckBox;
    private String phone;
    private String checkCode;
    /**
     * Starts false and changes only through setAgreed; this class never reads the checkbox state
     * into it directly.
     */
    private boolean agreed;
    /**
     * Null until requestCheckCode runs, which is why onDestroy checks for null.
     */
    private CountDownTimer countDownTimer;
    private final Handler codeHandler = new CheckCodeHandler(this);
    private final Handler registerHandler = new CheckCodeResultHandler(this);

    public static EditText getPhoneEdit(DzCheckPhoneCodeActivity a) {
        return a.phoneEdit;
    }

    public static EditText getCodeEdit(DzCheckPhoneCodeActivity a) {
        return a.codeEdit;
    }

    public static Button getCodeButton(DzCheckPhoneCodeActivity a) {
        return a.codeButton;
    }

    public static CheckBox getAgreementCheckBox(DzCheckPhoneCodeActivity a) {
        return a.agreementCheckBox;
    }

    public static String getPhone(DzCheckPhoneCodeActivity a) {
        return a.phone;
    }

    public static String setPhone(DzCheckPhoneCodeActivity a, String v) {
        return a.phone = v;
    }

    public static String getCheckCode(DzCheckPhoneCodeActivity a) {
        return a.checkCode;
    }

    public static String setCheckCode(DzCheckPhoneCodeActivity a, String v) {
        return a.checkCode = v;
    }

    public static boolean isAgreed(DzCheckPhoneCodeActivity a) {
        return a.agreed;
    }

    public static boolean setAgreed(DzCheckPhoneCodeActivity a, boolean v) {
        return a.agreed = v;
    }

    public static CountDownTimer getCountDownTimer(DzCheckPhoneCodeActivity a) {
        return a.countDownTimer;
    }

    /**
     * All three parameter accessors return the activity's single inherited map, so keys put in for
     * one request stay there for the next unless they are removed.
     */
    public static LinkedHashMap<String, String> getMobileParams(DzCheckPhoneCodeActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getCodeParams(DzCheckPhoneCodeActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getRegisterParams(DzCheckPhoneCodeActivity a) {
        return a.map;
    }

    public static Handler getRegisterHandler(DzCheckPhoneCodeActivity a) {
        return a.registerHandler;
    }

    public static void openActivity(DzCheckPhoneCodeActivity a, Class<?> cls) {
        a.startActivity(new Intent(a, cls));
    }

    /** Sends a check code to the phone and counts 60 seconds down on the button before another may be asked for. */
    public static void requestCheckCode(final DzCheckPhoneCodeActivity a) {
        // Sends the phone field, which setPhone must fill beforehand; the text in the edit box is
        // not read here.
        sendCheckCode(a, a.phone, "register", a.codeHandler);
        // Replacing the stored reference keeps the most recent timer for onDestroy to cancel.
        a.countDownTimer = startCountdown(a.codeButton);
    }

    /** Asks the server to send the phone a check code for the given purpose (login, register, reset, password). */
    static void sendCheckCode(Context context, String phone, String type, Handler handler) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("mobile", phone);
        params.put("type", type);
        // The reply reaches handler as msg.obj; the handlers in this document cast it to
        // CheckCodeResp.
        CommonController.getInstance().postNoToken("http://api.app.example/FastRecruit/sendCheckCode", params, context, handler, CheckCodeResp.class);
    }

    /** Asks for a check code once the phone is filled in, says what came of it, and moves on to the code field. */
    static void requestCode(final Context context, String phone, String type, EditText codeEdit) {
        if (TextUtils.isEmpty(phone)) {
            MentionUtil.showToast(context, "手机号不能为空");
            return;
        }
        sendCheckCode(context, phone, type, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                CheckCodeResp resp = (CheckCodeResp) msg.obj;
                // success == 1 gives the sent notice, a null response gives the generic failure
                // text, and any other response gives its own error message.
                MentionUtil.showToast(context, resp != null && resp.success == 1 ? "验证码已发送，请等待" : resp == null ? "获取失败" : resp.error);
            }
        });
        // Focus moves as soon as the request is posted, before any reply comes back.
        codeEdit.requestFocus();
    }

    /** The message for the first of phone, check code and password (six characters at least) that is missing, or null. */
    static String missingField(String phone, String code, String password) {
        if (TextUtils.isEmpty(phone)) {
            return "手机号不能为空";
        } else if (TextUtils.isEmpty(code)) {
            return "验证码不能为空";
        } else if (password.length() < 6) {
            return "密码不能少于6位";
        }
        return null;
    }

    /** Counts 60 seconds down on the button, disabled meanwhile. */
    static CountDownTimer startCountdown(final Button button) {
        // Disabled before the timer starts so no second request can be made during the countdown.
        button.setEnabled(false);
        return new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                // left / 1000 truncates, so 59500 ms left shows 59.
                button.setText(left / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_check_phone_code);
    }

    @Override
    public void init() {
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        codeButton = (Button) findViewById(R.id.btn_get_code);
        agreementCheckBox = (CheckBox) findViewById(R.id.cb_agree);
        findViewById(R.id.tv_back).setOnClickListener(new FinishClickListener3(this));
        codeButton.setOnClickListener(new GetCodeClickListener(this));
        phoneEdit.setOnKeyListener(new CountdownResetKeyListener(this));
        agreementCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
        agreementCheckBox.setButtonDrawable(R.drawable.ad02);
        findViewById(R.id.btn_next).setOnClickListener(new RegisterClickListener2(this));
        String user = "《用户协议》", privacy = "《隐私政策》";
        String text = "我已阅读并同意" + user + "和" + privacy;
        SpannableString span = new SpannableString(text);
        // Span bounds come from indexOf on the built text, so each link covers exactly one
        // bracketed title. The privacy span ends at text.length() because that title ends the
        // sentence.
        span.setSpan(new UserAgreementSpan(this, user), text.indexOf(user), text.indexOf(user) + user.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new PrivacyPolicySpan(this, privacy), text.indexOf(privacy), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView agreement = (TextView) findViewById(R.id.tv_agreement);
        agreement.setText(span);
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the button after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
