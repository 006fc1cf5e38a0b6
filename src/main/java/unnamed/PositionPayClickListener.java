/*
 * Places the order for the selected position package when pay is tapped. The option chosen through
 * PositionSetFirstTabListener or PositionSetSecondTabListener picks the payment type, the reply
 * class and the handler the reply goes to; the posted parameters are otherwise the same.
 */
package unnamed;

import android.view.View;

import dy.bean.BaseBean;
import dy.bean.ResumeOrderPhpResp;
import dy.controller.CommonController;
import dy.dz.SelectPositionSetActivity;

import java.util.LinkedHashMap;

public class PositionPayClickListener implements View.OnClickListener {
    final SelectPositionSetActivity activity;

    public PositionPayClickListener(SelectPositionSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 0 sends pay_type "1" and expects a BaseBean; any other index sends pay_type "2"
        // and expects a ResumeOrderPhpResp.
        if(SelectPositionSetActivity.getSelectedIndex(activity) == 0){
            LinkedHashMap<String, String> payParams = new LinkedHashMap<>();
            payParams.put("target_type", "position");
            payParams.put("pay_type", "1");
            // target_id carries the selected package's id, which PositionSetDataHandler and
            // SetListItemClickListener store under the base-price name.
            payParams.put("target_id", SelectPositionSetActivity.getBasePrice(activity));
            // coupon_id is whatever PositionSetDataHandler last stored; a reply without a coupon
            // leaves that stored value unchanged.
            payParams.put("coupon_id", SelectPositionSetActivity.getCouponId(activity));
            payParams.put("position_id", SelectPositionSetActivity.getPositionId(activity));

            CommonController.getInstance().post("https://pay.recruit.example/api/Order/pay_position",
                    payParams, activity, SelectPositionSetActivity.getWxPayHandler(activity), BaseBean.class);
        }else{
            LinkedHashMap<String, String> payParams = new LinkedHashMap<>();
            payParams.put("target_type", "position");
            payParams.put("pay_type", "2");
            payParams.put("target_id", SelectPositionSetActivity.getBasePrice(activity));
            payParams.put("coupon_id", SelectPositionSetActivity.getCouponId(activity));
            payParams.put("position_id", SelectPositionSetActivity.getPositionId(activity));

            CommonController.getInstance().post("https://pay.recruit.example/api/Order/pay_position",
                    payParams, activity, SelectPositionSetActivity.getPackageDetailHandler(activity), ResumeOrderPhpResp.class);
        }
    }
}
