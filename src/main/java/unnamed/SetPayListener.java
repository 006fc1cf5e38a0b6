package unnamed;

import android.view.View;

import dy.bean.BaseBean;
import dy.bean.ResumeOrderPhpResp;
import dy.controller.CommonController;
import dy.dz.SelectSetActivity;

import java.util.LinkedHashMap;

// 下单购买所选套餐：0 支付宝，其它微信
public class SetPayListener implements View.OnClickListener {
    final SelectSetActivity activity;

    public SetPayListener(SelectSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectSetActivity.getPayButton(activity).setEnabled(false);
        LinkedHashMap<String, String> payParams = new LinkedHashMap<>();
        payParams.put("target_type", "package");
        payParams.put("target_id", SelectSetActivity.getPrice(activity));
        if (SelectSetActivity.getSelectedIndex(activity) == 0) {
            payParams.put("pay_type", "1");
            CommonController.getInstance().post("https://pay.recruit.example/api/Order/pay_package",
                    payParams, activity, SelectSetActivity.getPayOrderHandler(activity), BaseBean.class);
        } else {
            payParams.put("pay_type", "2");
            CommonController.getInstance().post("https://pay.recruit.example/api/Order/pay_package",
                    payParams, activity, SelectSetActivity.getCouponHandler(activity), ResumeOrderPhpResp.class);
        }
    }
}
