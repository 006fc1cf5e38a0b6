/*
 * Runs a login screen whose second input is either an SMS check code or a password, switched by
 * switchLoginMode. init binds the views, fills the phone field from the remembered account and
 * hands each control to a listener object that receives the activity. Those listeners and the
 * handlers reach the phone, password, third-party profile fields and handlers through the static
 * accessors. When a phone and a password are both stored, init starts a login at once by passing a
 * device-id response, cached or freshly requested, to didHandler. Check-code requests go through
 * DzCheckPhoneCodeActivity.sendCheckCode with purpose "login".
 */
package dy.dz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dy.bean.CheckCodeResp;
import dy.bean.GetDidResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.ACache;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;
import unnamed.CheckCodeLoginHandler;
import unnamed.CheckCodeLoginHandler2;
import unnamed.CheckCodeRegisterHandler;
import unnamed.KeyboardLayoutListener;
import unnamed.LoginSubmitClickListener;
import unnamed.ModeOneClickListener;
import unnamed.ModeTwoClickListener;
import unnamed.PasswordSetupClickListener;
import unnamed.QqLoginClickListener;
import unnamed.RegisterClickListener;
import unnamed.WechatLoginClickListener;

import java.util.LinkedHashMap;

/** Login with phone and check code (mode 1) or phone and password (mode 2), or through QQ / WeChat. */
public class DzCheckCodeLoginActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private EditText phoneEdit;
    private EditText passwordEdit;
    private Button codeButton;
    private TextView modeOneText;
    private TextView modeTwoText;
    /**
     * Written and read only through the static setters and getters below; no other code in this
     * class assigns them.
     */
    private String phone;
    private String password;
    /**
     * Null until setDidResp is called.
     */
    private GetDidResp didResp;
    private ACache cache;
    /**
     * Third-party profile fields, accessed only through the static accessors below.
     */
    private String thirdToken;
    private String thirdGender;
    private String thirdIcon;
    private String thirdUserId;
    private String thirdUserName;
    private String thirdType;
    private final Handler loginHandler = new CheckCodeLoginHandler2(this);
    private final Handler thirdLoginHandler = new CheckCodeRegisterHandler(this);
    private final Handler didHandler = new CheckCodeLoginHandler(this);
    /**
     * Handles the sendCheckCode reply: success == 1 gives a confirmation toast, any other response
     * shows its own error text, and a null msg.obj shows a generic failure.
     */
    private final Handler codeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CheckCodeResp resp = (CheckCodeResp) msg.obj;
            if (resp != null && resp.success == 1) {
                MentionUtil.showToast(DzCheckCodeLoginActivity.this, "验证码已发送，请等待");
            } else {
                MentionUtil.showToast(DzCheckCodeLoginActivity.this, resp == null ? "获取失败" : resp.error);
            }
        }
    };

    public static String getPhone(DzCheckCodeLoginActivity a) {
        return a.phone;
    }

    /**
     * Returns the stored value, so a caller can assign and use it in one expression.
     */
    public static String setPhone(DzCheckCodeLoginActivity a, String v) {
        return a.phone = v;
    }

    public static String getPassword(DzCheckCodeLoginActivity a) {
        return a.password;
    }

    public static String setPassword(DzCheckCodeLoginActivity a, String v) {
        return a.password = v;
    }

    public static EditText getPhoneEdit(DzCheckCodeLoginActivity a) {
        return a.phoneEdit;
    }

    public static EditText getPasswordEdit(DzCheckCodeLoginActivity a) {
        return a.passwordEdit;
    }

    public static Handler getLoginHandler(DzCheckCodeLoginActivity a) {
        return a.loginHandler;
    }

    public static Handler getThirdLoginHandler(DzCheckCodeLoginActivity a) {
        return a.thirdLoginHandler;
    }

    public static String getThirdToken(DzCheckCodeLoginActivity a) {
        return a.thirdToken;
    }

    public static String setThirdToken(DzCheckCodeLoginActivity a, String v) {
        return a.thirdToken = v;
    }

    public static String getThirdGender(DzCheckCodeLoginActivity a) {
        return a.thirdGender;
    }

    public static String setThirdGender(DzCheckCodeLoginActivity a, String v) {
        return a.thirdGender = v;
    }

    public static String getThirdIcon(DzCheckCodeLoginActivity a) {
        return a.thirdIcon;
    }

    public static String setThirdIcon(DzCheckCodeLoginActivity a, String v) {
        return a.thirdIcon = v;
    }

    public static String getThirdUserId(DzCheckCodeLoginActivity a) {
        return a.thirdUserId;
    }

    public static String setThirdUserId(DzCheckCodeLoginActivity a, String v) {
        return a.thirdUserId = v;
    }

    public static String getThirdUserName(DzCheckCodeLoginActivity a) {
        return a.thirdUserName;
    }

    public static String setThirdUserName(DzCheckCodeLoginActivity a, String v) {
        return a.thirdUserName = v;
    }

    public static String getThirdType(DzCheckCodeLoginActivity a) {
        return a.thirdType;
    }

    public static String setThirdType(DzCheckCodeLoginActivity a, String v) {
        return a.thirdType = v;
    }

    /** QQ names the gender in words ("男"/"女", or "m"/"f"); the backend takes "1" for male, "2" for female. */
    public static String convertGender(DzCheckCodeLoginActivity a, String gender) {
        // Example: "男" or "m" gives "1", "f" gives "2", and null or any other text gives "0".
        // equals is called on the literal, so a null gender needs no separate check.
        if ("男".equals(gender) || "m".equals(gender)) {
            return "1";
        }
        return "女".equals(gender) || "f".equals(gender) ? "2" : "0";
    }

    /** QQ's small 40px avatar is also served at 100px under the same address ending in /100. */
    public static String convertIcon(DzCheckCodeLoginActivity a, String icon) {
        // Example: an address ending in "/40" loses those three characters and gets "/100"
        // appended. Null, or an address with any other ending, comes back unchanged.
        return icon != null && icon.endsWith("/40") ? icon.substring(0, icon.length() - 3) + "/100" : icon;
    }

    /**
     * openActivity, launchActivity and navigateTo do the same thing: each starts cls with no
     * extras and does not finish this screen.
     */
    public static void openActivity(DzCheckCodeLoginActivity a, Class<?> cls) {
        a.startActivity(new Intent(a, cls));
    }

    public static void launchActivity(DzCheckCodeLoginActivity a, Class<?> cls) {
        a.startActivity(new Intent(a, cls));
    }

    public static void navigateTo(DzCheckCodeLoginActivity a, Class<?> cls) {
        a.startActivity(new Intent(a, cls));
    }

    /** Mode 1: the second field takes the SMS check code; mode 2: it takes the password. */
    public static void switchLoginMode(DzCheckCodeLoginActivity a, int mode) {
        a.modeOneText.setTextColor(mode == 1 ? Color.RED : Color.GRAY);
        a.modeTwoText.setTextColor(mode == 2 ? Color.RED : Color.GRAY);
        a.codeButton.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // Cleared on every switch so a code typed in one mode is not submitted as a password in
        // the other, or the reverse.
        a.passwordEdit.setText("");
        a.passwordEdit.setHint(mode == 1 ? "请输入验证码" : "请输入密码");
        // Mode 1 gets a numeric keypad and mode 2 masked text. Any mode other than 1 gets the mode
        // 2 button, hint and input type, but both labels turn gray unless mode is 1 or 2.
        a.passwordEdit.setInputType(mode == 1 ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public EditText getPhoneEdit() {
        return phoneEdit;
    }

    public View getRootLayout() {
        return rootLayout;
    }

    public Handler getLoginHandler() {
        return loginHandler;
    }

    public GetDidResp getDidResp() {
        return didResp;
    }

    public void setDidResp(GetDidResp resp) {
        didResp = resp;
    }

    public ACache getCache() {
        return cache;
    }

    /**
     * Returns the same ACache as getCache; both are null until init runs.
     */
    public ACache getCacheStore() {
        return cache;
    }

    /** The remembered account, logged in again at start. */
    public String getMobile() {
        // The stored "phone" setting: init shows it in the phone field and, together with the
        // stored password, uses it to decide whether to log in at once.
        return SharedPreferenceUtil.getInfoString(this, "phone");
    }

    public String getPassword() {
        return SharedPreferenceUtil.getInfoString(this, "user_password");
    }

    /**
     * Reads the "InstallChannel" meta-data entry. "000000" is returned when the entry is absent or
     * null, or when the lookup throws, for example a NullPointerException if the application has
     * no meta-data bundle, which the empty catch absorbs.
     */
    public String getChanel(Context context) {
        String chanel = "000000";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object ser = appInfo.metaData.get("InstallChannel");
            if (ser != null) {
                chanel = ser.toString();
            }
        } catch (Exception e) {
        }
        return chanel;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_check_code_login);
    }

    @Override
    public void init() {
        // Must come before the automatic login below, which reads the cached device-id response.
        cache = ACache.get(this);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        codeButton = (Button) findViewById(R.id.btn_get_code);
        modeOneText = (TextView) findViewById(R.id.tv_mode_one);
        modeTwoText = (TextView) findViewById(R.id.tv_mode_two);
        phoneEdit.setText(getMobile());
        // A global layout listener on the root view is notified after each layout pass of the view
        // tree.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        modeOneText.setOnClickListener(new ModeOneClickListener(this));
        modeTwoText.setOnClickListener(new ModeTwoClickListener(this));
        findViewById(R.id.btn_login).setOnClickListener(new LoginSubmitClickListener(this));
        findViewById(R.id.tv_register).setOnClickListener(new RegisterClickListener(this));
        findViewById(R.id.tv_set_password).setOnClickListener(new PasswordSetupClickListener(this));
        findViewById(R.id.tv_qq_login).setOnClickListener(new QqLoginClickListener(this));
        findViewById(R.id.tv_wechat_login).setOnClickListener(new WechatLoginClickListener(this));
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCheckCode();
            }
        });
        // Starts in check-code mode. This call must come after the view lookups because
        // switchLoginMode changes the mode labels, the code button and the second field.
        switchLoginMode(this, 1);
        // a remembered account logs in again: with the device id (cached by the splash screen or asked for now)
        if (!TextUtils.isEmpty(getMobile()) && !TextUtils.isEmpty(getPassword())) {
            // A cached response is posted straight to didHandler as message what 0 carrying the
            // cached object, and the network request is skipped.
            Object cached = cache.getAsObject("GetDidResp");
            if (cached != null) {
                didHandler.obtainMessage(0, cached).sendToTarget();
            } else {
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                // The device is identified by its ANDROID_ID, model and OS release.
                params.put("dsn", deviceId());
                params.put("device", android.os.Build.MODEL);
                params.put("os", android.os.Build.VERSION.RELEASE);
                CommonController.getInstance().postNoToken("http://api.recruit.example/System/getDIDV2", params, this, didHandler, GetDidResp.class);
            }
        }
    }

    private String deviceId() {
        return android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    private void requestCheckCode() {
        // Spaces are removed at the ends and inside, so "123 4567" becomes "1234567" before the
        // empty check.
        String mobile = phoneEdit.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(mobile)) {
            MentionUtil.showToast(this, "输入手机号码");
            return;
        }
        // Unlike the register screen, no countdown is started here, so the code button stays
        // enabled after a request.
        DzCheckPhoneCodeActivity.sendCheckCode(this, mobile, "login", codeHandler);
        // Focus moves to the second field, where the code is typed in mode 1, without waiting for
        // the reply.
        passwordEdit.requestFocus();
    }
}
