/*
 * Lets the user correct a store's address. The field starts with the "merchantStreet" extra, and
 * submit posts merchant_id, uid and the new address, closing the screen once the server reports
 * success.
 */
package dy.job;

import android.text.TextUtils;
import android.widget.EditText;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

/** Reports a store's right address ("merchant_id", "merchantStreet" the address shown now). */
public class ResettingMerchantLocation extends BaseActivity {

    private EditText addressEdit;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_resetting_merchant_location);
    }

    @Override
    public void init() {
        addressEdit = (EditText) findViewById(R.id.et_address);
        addressEdit.setText(getIntent().getStringExtra("merchantStreet"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String address = addressEdit.getText().toString().trim();
        // The text is trimmed first, so an address made only of spaces counts as empty and nothing
        // is sent.
        if (TextUtils.isEmpty(address)) {
            MentionUtil.showToast(this, "请输入门店地址");
            return;
        }
        // An unchanged address is not sent; only the typed text is trimmed, and the extra is
        // compared exactly as it was passed in.
        if (address.equals(getIntent().getStringExtra("merchantStreet"))) {
            MentionUtil.showToast(this, "地址没有变化");
            return;
        }
        map.put("merchant_id", getIntent().getStringExtra("merchant_id"));
        map.put("uid", SharedPreferenceUtil.getInfoString(this, "uid"));
        map.put("address", address);
        CommonController.getInstance().post("http://api.jobapp.example/jp/app/v1/merchant/resetLocation", map, this,
                new android.os.Handler(msg -> {
                    BaseBean resp = (BaseBean) msg.obj;
                    if (resp != null && resp.success == 1) {
                        MentionUtil.showToast(this, "提交成功，我们会尽快核实");
                        finish();
                    } else {
                        MentionUtil.showToast(this, resp == null ? "网络不给力" : resp.error);
                    }
                    return true;
                }), BaseBean.class);
    }
}
