/*
 * Shows the phone number passed in the "user_phone" extra and, on submit, posts the stored
 * "dz_uid" and that number to the unbind endpoint. The reply arrives on removeHandler. When
 * success == 1 it clears the saved "user_phone", shows a toast and closes the screen; any other
 * reply leaves the screen open and shows a failure toast.
 */
package dy.dz;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

/** 解除绑定: unbinds the phone (extra user_phone) from the account. */
public class RemoveBindingActivity extends BaseActivity {

    private final Handler removeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean resp = (BaseBean) msg.obj;
            if (resp != null && resp.success == 1) {
                SharedPreferenceUtil.putInfoString(RemoveBindingActivity.this, "user_phone", "");
                MentionUtil.showToast(RemoveBindingActivity.this, "解绑成功");
                finish();
            } else {
                // A null reply gets the fixed failure text, and a reply with success other than 1
                // shows its own error field.
                MentionUtil.showToast(RemoveBindingActivity.this, resp == null ? "解绑失败" : resp.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_remove_binding);
    }

    @Override
    public void init() {
        final String phone = getIntent().getStringExtra("user_phone");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // The request map is inherited, so each tap overwrites the same two keys before
            // posting again.
            map.put("uid", SharedPreferenceUtil.getInfoString(this, "dz_uid"));
            map.put("mobile", phone);
            CommonController.getInstance().post("http://api.recruit.example/FastRecruit/removeBindingPhone", map, this, removeHandler, BaseBean.class);
        });
    }
}
