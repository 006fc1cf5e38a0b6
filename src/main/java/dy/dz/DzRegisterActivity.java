/*
 * Sets the account password once the phone's check code has been verified. The submit button
 * checks the password's length and its repeat. It then posts the phone and check code stored in
 * preferences, together with the password, without a token. registerHandler saves the login
 * through LoginNewActivity and closes the screen on success, or shows the server's error.
 */
package dy.dz;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import dy.bean.CheckCodeResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

/** Register, step 2: after the phone's check code was verified ("phone", "checkcode" stored), set the password. */
public class DzRegisterActivity extends BaseActivity {

    private EditText passwordEdit;
    /**
     * Repeat entry; it must equal passwordEdit after both are trimmed.
     */
    private EditText passwordEdit2;

    private final Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The reply arrives as msg.obj; a null reply counts as a failure and shows a generic
            // message.
            CheckCodeResp resp = (CheckCodeResp) msg.obj;
            if (resp != null && resp.success == 1) {
                MentionUtil.showToast(DzRegisterActivity.this, "注册成功");
                // The phone is read again from preferences and the password from the field as it
                // is now, not as it was when the request was sent.
                LoginNewActivity.saveLogin(DzRegisterActivity.this, resp, SharedPreferenceUtil.getInfoString(DzRegisterActivity.this, "phone"),
                        passwordEdit.getText().toString().trim());
                finish();
            } else {
                MentionUtil.showToast(DzRegisterActivity.this, resp == null ? "注册失败" : resp.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_register);
    }

    @Override
    public void init() {
        passwordEdit = (EditText) findViewById(R.id.et_password);
        passwordEdit2 = (EditText) findViewById(R.id.et_password2);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordEdit.getText().toString().trim();
                // Length is counted after trimming, so " 12345 " counts as 5 and is refused.
                if (password.length() < 6) {
                    MentionUtil.showToast(DzRegisterActivity.this, "密码不能少于6位");
                } else if (!TextUtils.equals(password, passwordEdit2.getText().toString().trim())) {
                    MentionUtil.showToast(DzRegisterActivity.this, "两次输入的密码不一致");
                } else {
                    // The inherited map is cleared first, so keys left by an earlier request are
                    // not posted along.
                    map.clear();
                    map.put("mobile", SharedPreferenceUtil.getInfoString(DzRegisterActivity.this, "phone"));
                    map.put("mCode", SharedPreferenceUtil.getInfoString(DzRegisterActivity.this, "checkcode"));
                    map.put("password", password);
                    // Sent without a token; the reply is parsed as CheckCodeResp and handled by
                    // registerHandler.
                    CommonController.getInstance().postNoToken("http://api.app.example/FastRecruit/registerNew", map, DzRegisterActivity.this, registerHandler, CheckCodeResp.class);
                }
            }
        });
    }
}
