/*
 * Shows the company's store info. init requests the personal info and shows its description as the
 * introduction, and the editor's result replaces that text. The two layouts open the introduction
 * editor and the address picker.
 */
package dy.dz;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import dy.bean.MyFragmentResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import unnamed.EditIntroduceClickListener;
import unnamed.MerchantInfoCloseListener;
import unnamed.SelectAddressClickListener;

/** The company's store info: its introduction (the saved one, edited in EditMerchantIntrduceActivity) and its address. */
public class DzMerchantInfoActivity extends BaseActivity {
    private TextView introduceView;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_merchant_info);
    }

    @Override
    public void init() {
        introduceView = (TextView) findViewById(R.id.merchant_info_introduce);
        findViewById(R.id.merchant_info_back).setOnClickListener(new MerchantInfoCloseListener(this));
        findViewById(R.id.merchant_info_introduce_layout).setOnClickListener(new EditIntroduceClickListener(this));
        findViewById(R.id.merchant_info_address_layout).setOnClickListener(new SelectAddressClickListener(this));
        // The reply arrives on this handler. Only a non-null reply whose success is 1 changes the
        // text, so a failed request leaves the view as laid out.
        CommonController.getInstance().post("http://api.recruit.example/FastRecruit/getPersonalInfo", map, this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                MyFragmentResp resp = (MyFragmentResp) msg.obj;
                if (resp != null && resp.success == 1) {
                    introduceView.setText(resp.list.description);
                }
            }
        }, MyFragmentResp.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the introduction editor, and resultCode is not checked. A null data
        // intent leaves the shown text unchanged.
        if (requestCode == 0 && data != null) {
            introduceView.setText(data.getStringExtra("selfIntroduce"));
        }
    }
}
