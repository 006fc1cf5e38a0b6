/*
 * Registers an account on one page with phone, SMS check code and password. The phone field is
 * filled from the launching intent. The code button calls DzCheckPhoneCodeActivity.requestCode for
 * "register", passing the code field. On submit, DzCheckPhoneCodeActivity.missingField may name a
 * missing field to show; otherwise all three values are posted without a token. registerHandler
 * saves the login through LoginNewActivity and closes the screen on success, or shows the server's
 * error or a generic failure.
 */
package dy.dz;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import dy.bean.CheckCodeResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.MentionUtil;

/** Register on one page (opened from login with the typed "phone"): phone, SMS check code and password. */
public class DzRegisterActivityNew extends BaseActivity {

    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText passwordEdit;

    private final Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CheckCodeResp resp = (CheckCodeResp) msg.obj;
            if (resp != null && resp.success == 1) {
                MentionUtil.showToast(DzRegisterActivityNew.this, "注册成功");
                // phone() is read again when the reply arrives, so an edit made while the request
                // ran changes the phone that is saved.
                LoginNewActivity.saveLogin(DzRegisterActivityNew.this, resp, phone(), passwordEdit.getText().toString().trim());
                finish();
            } else {
                MentionUtil.showToast(DzRegisterActivityNew.this, resp == null ? "注册失败" : resp.error);
            }
        }
    };

    /**
     * The phone as typed, trimmed and with every space removed, e.g. " 12 34 56 " becomes
     * "123456"; both the code request and the registration use it.
     */
    private String phone() {
        return phoneEdit.getText().toString().trim().replaceAll(" ", "");
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_register_new);
    }

    @Override
    public void init() {
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        // A null extra leaves the field empty, because TextView shows null text as empty.
        phoneEdit.setText(getIntent().getStringExtra("phone"));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DzCheckPhoneCodeActivity.requestCode(DzRegisterActivityNew.this, phone(), "register", codeEdit);
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeEdit.getText().toString().trim(), password = passwordEdit.getText().toString().trim();
                // A non-null result is the message to show; null lets the request go ahead.
                String missing = DzCheckPhoneCodeActivity.missingField(phone(), code, password);
                if (missing != null) {
                    MentionUtil.showToast(DzRegisterActivityNew.this, missing);
                } else {
                    // The shared map is cleared so keys from an earlier request are not posted.
                    map.clear();
                    map.put("mobile", phone());
                    map.put("mCode", code);
                    map.put("password", password);
                    CommonController.getInstance().postNoToken("http://api.app.example/FastRecruit/registerNew", map, DzRegisterActivityNew.this, registerHandler, CheckCodeResp.class);
                }
            }
        });
    }
}
