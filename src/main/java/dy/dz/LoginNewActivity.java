/*
 * Signs a user in with phone number and password. The login button checks both fields, fills the
 * inherited map with the credentials and client fields, and posts it; loginHandler receives the
 * parsed CheckCodeResp. On an accepted answer, saveLogin writes the account into shared
 * preferences, starts the chat login and opens the screen for the stored identity, and then this
 * screen finishes; otherwise the error is shown. The company id that saveLogin stores is what
 * InterviewResumeStoreActivity later reads.
 */
package dy.dz;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import dy.activity.ChangeActerActivity;
import dy.bean.CheckCodeResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.Common;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

/** Login with phone and password (opened with "user_phone" when the number is already registered). */
public class LoginNewActivity extends BaseActivity {

    private EditText phoneEdit;
    private EditText passwordEdit;

    private final Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj may be null, and both branches check for that before reading fields.
            CheckCodeResp resp = (CheckCodeResp) msg.obj;
            // Codes 1 and 5 are both treated as a signed-in answer; any other code shows
            // resp.error, and a null answer shows a fixed message.
            if (resp != null && (resp.success == 1 || resp.success == 5)) {
                saveLogin(LoginNewActivity.this, resp, phoneEdit.getText().toString().trim(), passwordEdit.getText().toString().trim());
                // Finished only after saveLogin has opened the next screen.
                finish();
            } else {
                MentionUtil.showToast(LoginNewActivity.this, resp == null ? "登录失败" : resp.error);
            }
        }
    };

    /** Stores the signed-in account as the login handlers do, then goes where the stored identity says. */
    public static void saveLogin(Activity a, CheckCodeResp r, String phone, String password) {
        SharedPreferenceUtil.putInfoString(a, "phone", phone);
        SharedPreferenceUtil.putInfoString(a, "user_password", password);
        SharedPreferenceUtil.putInfoString(a, "dz_uid", r.dz.uid);
        SharedPreferenceUtil.putInfoString(a, "user_name", r.dz.title);
        SharedPreferenceUtil.putInfoString(a, "companyid", r.dz.companyId);
        SharedPreferenceUtil.putInfoString(a, "uid", r.dy.uid);
        SharedPreferenceUtil.putInfoString(a, "userId", r.dy.userId);
        // TextUtils.equals gives false for a null is_complete, so only the exact text 1 marks the
        // merchant or resume as complete.
        SharedPreferenceUtil.putInfoBoolean(a, "hasMerchant", TextUtils.equals(r.dz.is_complete, "1"));
        SharedPreferenceUtil.putInfoBoolean(a, "hasResume", TextUtils.equals(r.dy.is_complete, "1"));
        SharedPreferenceUtil.putInfoBoolean(a, "is_login", true);
        // Runs after every value is written, so identity routing reads this account's values
        // rather than a previous account's.
        Common.loginHX(a);
        ChangeActerActivity.enterByIdentity(a);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_login_new);
    }

    @Override
    public void init() {
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        String phone = getIntent().getStringExtra("user_phone");
        // A phone passed in the intent wins over the last saved number.
        phoneEdit.setText(phone != null ? phone : SharedPreferenceUtil.getInfoString(this, "phone"));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginNewActivity.this, ReSetPasswordActivity.class));
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginNewActivity.this, DzCheckPhoneCodeActivity.class));
            }
        });
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inner spaces are dropped too, so 138 0000 0000 becomes 13800000000; the password
                // is only trimmed at its ends.
                String mobile = phoneEdit.getText().toString().trim().replaceAll(" ", "");
                String password = passwordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    MentionUtil.showToast(LoginNewActivity.this, "输入手机号码");
                } else if (TextUtils.isEmpty(password)) {
                    MentionUtil.showToast(LoginNewActivity.this, "输入密码");
                } else {
                    // The inherited map is cleared first so keys left from an earlier request are
                    // not sent with the login.
                    map.clear();
                    map.put("mobile", mobile);
                    map.put("password", password);
                    map.put("clientType", "android");
                    map.put("app_type", "4");
                    CommonController.getInstance().post("http://api.app.example/FastRecruit/loginv3", map, LoginNewActivity.this, loginHandler, CheckCodeResp.class);
                }
            }
        });
    }
}
