/*
 * Shows the phone kept in the user_phone preference and sets the screen up for the bound or
 * unbound case. The label, the action text and whether removal is offered all follow from whether
 * that value is empty, and getBindStatus reports the same case as "1" or "0".
 */
package dy.dz;

import android.text.TextUtils;
import android.widget.TextView;

import dy.job.BaseActivity;
import dy.job.R;
import dy.util.SharedPreferenceUtil;
import unnamed.BindingCloseListener;
import unnamed.BindingNavigateListener;
import unnamed.BindingRemoveListener;

/** 我的绑定: the bound phone (pref user_phone), with binding a new one, changing it, or removing it. */
public class BindingActivity extends BaseActivity {

    private String userPhone;

    public static String getUserPhone(BindingActivity a) {
        return a.userPhone;
    }

    /** "1" when a phone is bound. */
    public static String getBindStatus(BindingActivity a) {
        // A missing preference and an empty one both count as unbound.
        return TextUtils.isEmpty(a.userPhone) ? "0" : "1";
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_binding);
    }

    @Override
    public void init() {
        userPhone = SharedPreferenceUtil.getInfoString(this, "user_phone");
        ((TextView) findViewById(R.id.tv_phone)).setText(TextUtils.isEmpty(userPhone) ? "未绑定" : userPhone);
        ((TextView) findViewById(R.id.tv_bind)).setText(TextUtils.isEmpty(userPhone) ? "绑定手机号" : "更换手机号");
        findViewById(R.id.iv_close).setOnClickListener(new BindingCloseListener(this));
        findViewById(R.id.tv_bind).setOnClickListener(new BindingNavigateListener(this));
        findViewById(R.id.tv_remove).setOnClickListener(new BindingRemoveListener(this));
        // Removal is offered only when a phone is bound.
        findViewById(R.id.tv_remove).setVisibility(TextUtils.isEmpty(userPhone) ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
