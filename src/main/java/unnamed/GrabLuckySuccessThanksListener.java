/*
 * Click listener that sends a thanks-message request for the red pack shown on the success screen.
 * It takes hb_id from the activity's launch intent and routes the reply to the activity's thanks
 * handler.
 */
package unnamed;

import android.view.View;

import dy.bean.ThanksMsgResp;
import dy.controller.CommonController;
import dy.job.GrabLuckyMoneySuccessActivity;

import java.util.LinkedHashMap;

public class GrabLuckySuccessThanksListener implements View.OnClickListener {

    final GrabLuckyMoneySuccessActivity activity;

    public GrabLuckySuccessThanksListener(GrabLuckyMoneySuccessActivity grabLuckyMoneySuccessActivity) {
        activity = grabLuckyMoneySuccessActivity;
    }

    @Override
    public void onClick(View view) {
         LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
        paramsMap.put("hb_id", activity.getIntent().getStringExtra("hb_id"));
        // The request is posted without a progress dialog, and the thanks handler then opens the
        // chat screen with the returned message.
        CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/FastRecruit/thanksMsg", paramsMap, activity, GrabLuckyMoneySuccessActivity.getThanksHandler(activity), ThanksMsgResp.class);

    }

}
