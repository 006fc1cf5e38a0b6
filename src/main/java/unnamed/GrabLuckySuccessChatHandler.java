/*
 * Handles the thanks-message reply by opening the chat screen with the job's contact. The talk id
 * and company name come from the detail response stored earlier on the success activity, and the
 * reply's message becomes the greeting.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.ThanksMsgResp;
import dy.huanxin.ui.ChatActivity;
import dy.job.GrabLuckyMoneySuccessActivity;

public class GrabLuckySuccessChatHandler  extends Handler {

    final GrabLuckyMoneySuccessActivity activity;

    public GrabLuckySuccessChatHandler(GrabLuckyMoneySuccessActivity grabLuckyMoneySuccessActivity) {
        activity = grabLuckyMoneySuccessActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        ThanksMsgResp thanksMsgResp = (ThanksMsgResp)msg.obj;

        Intent intent = new Intent(activity,ChatActivity.class);
        // This reads the detail response saved by the detail handler, so that reply must already
        // be stored when this message arrives.
        intent.putExtra("userId", GrabLuckyMoneySuccessActivity.getDetailResp(activity).list.job_info.talk_id);
        intent.putExtra("nickName", GrabLuckyMoneySuccessActivity.getDetailResp(activity).list.job_info.company_true_name);
        intent.putExtra("extra_say_hello", thanksMsgResp.list.message);
        activity.startActivity(intent);

    }

}
