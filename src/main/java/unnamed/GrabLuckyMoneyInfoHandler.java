/*
 * Handles the lucky-money info reply. On success code 1 it writes the remaining red-pack count and
 * the money total into the activity's text views, and any other code changes nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.GrabLuckyMoneyInfoResp;
import dy.job.GrabLuckyMoneyActivity;

public class GrabLuckyMoneyInfoHandler extends Handler {

    final GrabLuckyMoneyActivity activity;

    public GrabLuckyMoneyInfoHandler(GrabLuckyMoneyActivity grabLuckyMoneyActivity) {
        activity = grabLuckyMoneyActivity;
    }

    @Override
    public void handleMessage(Message msg) {

        GrabLuckyMoneyInfoResp luckyMoneyInfoResp = (GrabLuckyMoneyInfoResp) msg.obj;
        if(luckyMoneyInfoResp.success == 1){
            // The counts arrive as strings, which is why the zero check below compares the text to
            // "0" rather than comparing a number.
            GrabLuckyMoneyActivity.getRedpackCountText(activity).setText(luckyMoneyInfoResp.list.redpack_count);
            GrabLuckyMoneyActivity.getMoneyCountText(activity).setText(luckyMoneyInfoResp.list.money_count);
            //如果到这个页面时红包数量已经为0，立即显示没抢到
            if(TextUtils.equals(luckyMoneyInfoResp.list.redpack_count,"0")){

                GrabLuckyMoneyActivity.showGrabFailed(activity);
            }

        }

    }

}
