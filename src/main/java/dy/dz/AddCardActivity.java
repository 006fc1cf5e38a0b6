/*
 * Validates holder, bank and card number, then posts them with the account fields and ak to the
 * add-card endpoint. A reply with code 1 closes the screen; anything else shows the server
 * message, or a network toast when there is no reply.
 */
package dy.dz;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import dy.bean.JavaBaseBean;
import dy.controller.CommonController;
import dy.job.BaseActivity;

/** 添加银行卡: holder, bank and card number; the card is bound to the wallet's account. */
public class AddCardActivity extends BaseActivity {

    private EditText nameEdit;
    private EditText bankEdit;
    private EditText cardEdit;

    /**
     * Created on the UI thread during field initialisation, so this Handler runs on the main
     * looper, where CommonController delivers msg.obj.
     */
    private Handler addHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JavaBaseBean bean = (JavaBaseBean) msg.obj;
            // A null bean means the request or the parsing failed.
            if (bean != null && bean.code == 1) {
                Toast.makeText(AddCardActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(AddCardActivity.this, bean == null ? "网络异常" : bean.msg, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_add_card);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("添加银行卡");
        nameEdit = (EditText) findViewById(R.id.add_card_name);
        bankEdit = (EditText) findViewById(R.id.add_card_bank);
        cardEdit = (EditText) findViewById(R.id.add_card_no);
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        findViewById(R.id.add_card_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String name = nameEdit.getText().toString().trim();
        String bank = bankEdit.getText().toString().trim();
        // Only spaces are stripped. "1234 5678 9012 3456" becomes 16 digits and passes the
        // 12-to-19-digit check, while dashes or letters still fail it.
        String card = cardEdit.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(bank)) {
            Toast.makeText(this, "请填写持卡人和开户银行", Toast.LENGTH_SHORT).show();
        } else if (!card.matches("\\d{12,19}")) {
            Toast.makeText(this, "请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
        } else {
            // map is the activity's reusable parameter map, so it is emptied first. putAccount
            // runs before the card fields are put, so those fields win on a key clash.
            map.clear();
            MyWalletActivity.putAccount(this, map);
            map.put("true_name", name);
            map.put("bank_name", bank);
            map.put("bank_card", card);
            CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/v1/wallet/addCard", map, this, addHandler, JavaBaseBean.class);
        }
    }
}
