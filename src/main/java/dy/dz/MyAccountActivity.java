package dy.dz;

import android.widget.TextView;

import dy.job.BaseActivity;
import dy.util.SharedPreferenceUtil;

/** 我的账号: the bound phone, shown after a binding or change of binding succeeds. */
public class MyAccountActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_my_account);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("我的账号");
        ((TextView) findViewById(R.id.account_phone)).setText(SharedPreferenceUtil.getInfoString(this, "user_phone"));
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
    }
}
