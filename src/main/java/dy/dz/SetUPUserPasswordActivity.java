/*
 * Sets a login password for a phone number after checking an SMS code. The phone field starts from
 * the stored phone. The code button asks DzCheckPhoneCodeActivity.requestCode for a code of type
 * "password" and gives it the code field. Submit checks for empty fields, then checks that both
 * passwords match, and posts mobile, code and password without a token; setPasswordHandler stores
 * the phone and password on success and closes the screen.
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

/** Set a login password for a phone (signed up by check code) after checking an SMS code. */
public class SetUPUserPasswordActivity extends BaseActivity {

    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText passwordEdit;
    private EditText passwordEdit2;

    private final Handler setPasswordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CheckCodeResp resp = (CheckCodeResp) msg.obj;
            if (resp != null && resp.success == 1) {
                // The phone is read again from the field when the reply arrives. Only the first
                // password field is saved, since the submit check made both fields equal.
                SharedPreferenceUtil.putInfoString(SetUPUserPasswordActivity.this, "phone", phone());
                SharedPreferenceUtil.putInfoString(SetUPUserPasswordActivity.this, "user_password", passwordEdit.getText().toString().trim());
                MentionUtil.showToast(SetUPUserPasswordActivity.this, "密码设置成功");
                finish();
            } else {
                MentionUtil.showToast(SetUPUserPasswordActivity.this, resp == null ? "设置失败" : resp.error);
            }
        }
    };

    /**
     * Trims the text, then drops every space character, so " 12 34 56 " becomes "123456"; other
     * whitespace inside the number stays.
     */
    private String phone() {
        return phoneEdit.getText().toString().trim().replaceAll(" ", "");
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_set_up_user_password);
    }

    @Override
    public void init() {
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        passwordEdit2 = (EditText) findViewById(R.id.et_password2);
        phoneEdit.setText(SharedPreferenceUtil.getInfoString(this, "phone"));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DzCheckPhoneCodeActivity.requestCode(SetUPUserPasswordActivity.this, phone(), "password", codeEdit);
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeEdit.getText().toString().trim(), password = passwordEdit.getText().toString().trim();
                // missingField gives a message text to show, or null when nothing is missing. Only
                // after that are the two passwords compared, both trimmed, so passwords that
                // differ only in outer spaces count as equal.
                String missing = DzCheckPhoneCodeActivity.missingField(phone(), code, password);
                if (missing != null) {
                    MentionUtil.showToast(SetUPUserPasswordActivity.this, missing);
                } else if (!TextUtils.equals(password, passwordEdit2.getText().toString().trim())) {
                    MentionUtil.showToast(SetUPUserPasswordActivity.this, "两次输入的密码不一致");
                } else {
                    // map is shared through BaseActivity, so it is emptied before each submit to
                    // drop entries left from an earlier one.
                    map.clear();
                    map.put("mobile", phone());
                    map.put("mCode", code);
                    map.put("password", password);
                    CommonController.getInstance().postNoToken("http://api.recruit.example/FastRecruit/SetPassword", map, SetUPUserPasswordActivity.this, setPasswordHandler, CheckCodeResp.class);
                }
            }
        });
    }
}
