/*
 * Collects a phone number and an SMS code to bind a phone to a third-party sign-in, with a
 * voice-call fallback for the code. init finds the inputs and builds tipDialog once. sendCheckCode
 * sends an SMS code to the phone stored with setPhone, resendCheckCode opens tipDialog, and
 * confirmTip requests the voice call. Four handlers, each built with this activity, receive
 * replies: codeHandler for the SMS request, voiceHandler for the voice request, and bindHandler
 * and timeoutHandler, which are handed out through getters.
 */
package dy.dz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import dy.bean.CheckCodeResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import unnamed.BindMobileCloseListener;
import unnamed.BindMobileCodeHandler;
import unnamed.BindMobileDialogDismissListener;
import unnamed.BindMobileDismissListener;
import unnamed.BindMobileKeyListener;
import unnamed.BindMobileLoginHandler;
import unnamed.BindMobileNextListener;
import unnamed.BindMobileResendListener;
import unnamed.BindMobileSendCodeListener;
import unnamed.BindMobileShowViewHandler;
import unnamed.BindMobileSubmitListener;
import unnamed.BindMobileVoiceHandler;

import java.util.LinkedHashMap;

/** 绑定手机: a QQ / WeChat sign-in without a phone binds one (extras token, appkey, type, user_name, user_gender, icon). */
public class BindMobileActivity extends BaseActivity {

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView retryView;
    private Dialog tipDialog;
    /**
     * Set only through setPhone; sendCheckCode and confirmTip send whatever it holds, so it must
     * be stored before either is called.
     */
    private String phone;
    private String checkCode;
    private final Handler bindHandler = new BindMobileLoginHandler(this);
    /**
     * Receives the reply to the SMS code request made by sendCheckCode.
     */
    private final Handler codeHandler = new BindMobileCodeHandler(this);
    /**
     * Receives the reply to the voice-code request made by confirmTip.
     */
    private final Handler voiceHandler = new BindMobileVoiceHandler(this);
    private final Handler timeoutHandler = new BindMobileShowViewHandler(this);

    public static EditText getPhoneEdit(BindMobileActivity a) {
        return a.phoneEdit;
    }

    public static EditText getCodeEdit(BindMobileActivity a) {
        return a.codeEdit;
    }

    public static TextView getRetryView(BindMobileActivity a) {
        return a.retryView;
    }

    public static Dialog getTipDialog(BindMobileActivity a) {
        return a.tipDialog;
    }

    public static String getPhone(BindMobileActivity a) {
        return a.phone;
    }

    public static String setPhone(BindMobileActivity a, String v) {
        return a.phone = v;
    }

    public static String getCheckCode(BindMobileActivity a) {
        return a.checkCode;
    }

    public static String setCheckCode(BindMobileActivity a, String v) {
        return a.checkCode = v;
    }

    public static Handler getBindHandler(BindMobileActivity a) {
        return a.bindHandler;
    }

    public static Handler getTimeoutHandler(BindMobileActivity a) {
        return a.timeoutHandler;
    }

    /**
     * This accessor and the other eight get...Params accessors all return the same inherited map
     * object. An entry put through any of them is visible through all of them and is sent with the
     * next request that uses the map.
     */
    public static LinkedHashMap<String, String> getBindParams(BindMobileActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getMobileParams(BindMobileActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getCodeParams(BindMobileActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getTypeParams(BindMobileActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getAppKeyParams(BindMobileActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getTokenParams(BindMobileActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getGenderParams(BindMobileActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getUserNameParams(BindMobileActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getIconParams(BindMobileActivity a) {
        return a.map;
    }

    public static void openActivity(BindMobileActivity a, Class<?> cls) {
        a.startActivity(new Intent(a, cls));
    }

    /** Sends an SMS check code to the phone typed in. */
    public static void sendCheckCode(BindMobileActivity a) {
        // Delegates to DzCheckPhoneCodeActivity.sendCheckCode with the type "bind"; the reply goes
        // to codeHandler.
        DzCheckPhoneCodeActivity.sendCheckCode(a, a.phone, "bind", a.codeHandler);
    }

    /** The SMS did not come: asks whether to be told the code by a voice call. */
    public static void resendCheckCode(BindMobileActivity a) {
        // tipDialog is built in init, so init must have run before this is called.
        a.tipDialog.show();
    }

    /** The voice call is agreed to: asks for it. */
    public static void confirmTip(BindMobileActivity a) {
        // A fresh map holding only mobile is used instead of the shared one, so entries put for
        // the bind request are not sent with this request.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("mobile", a.phone);
        // postNoToken is used here rather than the post calls used elsewhere; the reply is parsed
        // as CheckCodeResp and goes to voiceHandler.
        CommonController.getInstance().postNoToken("http://api.app.example/FastRecruit/sendVoiceCode", params, a, a.voiceHandler, CheckCodeResp.class);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_bind_mobile);
    }

    @Override
    public void init() {
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        retryView = (TextView) findViewById(R.id.tv_retry);
        findViewById(R.id.iv_close).setOnClickListener(new BindMobileCloseListener(this));
        findViewById(R.id.btn_get_code).setOnClickListener(new BindMobileSendCodeListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(new BindMobileSubmitListener(this));
        findViewById(R.id.tv_next).setOnClickListener(new BindMobileNextListener(this));
        retryView.setOnClickListener(new BindMobileResendListener(this));
        // Built once and reused for each resend. With the title feature removed, the layout's own
        // dialog_title view carries the heading.
        tipDialog = new Dialog(this);
        tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tipDialog.setContentView(R.layout.dialog_common);
        ((TextView) tipDialog.findViewById(R.id.dialog_title)).setText("语音验证码");
        ((TextView) tipDialog.findViewById(R.id.dialog_message)).setText("我们将以电话方式告知您验证码，请注意接听");
        tipDialog.findViewById(R.id.dialog_confirm).setOnClickListener(new BindMobileDismissListener(this));
        tipDialog.findViewById(R.id.dialog_cancel).setOnClickListener(new BindMobileDialogDismissListener(this));
        tipDialog.setOnKeyListener(new BindMobileKeyListener(this));
    }
}
