/*
 * Receives the grab request's reply and stores it on the activity. It shows the result at once
 * only if the animation has already finished; otherwise the result waits for the hide handler's
 * own call to showGrabResult.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.GetGrabLuckyMoneyResp;
import dy.job.GrabLuckyMoneyActivity;

public class GrabLuckyMoneyResultHandler extends Handler {

    final GrabLuckyMoneyActivity activity;

    public GrabLuckyMoneyResultHandler(GrabLuckyMoneyActivity grabLuckyMoneyActivity) {
        activity = grabLuckyMoneyActivity;
    }

    @Override
    public void handleMessage(Message msg) {

        GetGrabLuckyMoneyResp getGrabLuckyMoneyResp = (GetGrabLuckyMoneyResp)msg.obj;

        // The reply is saved before the check so that showGrabResult finds it whichever caller
        // runs it.
        GrabLuckyMoneyActivity.setGrabResp(activity, getGrabLuckyMoneyResp);
        if(GrabLuckyMoneyActivity.isAnimationFinished(activity)){
            GrabLuckyMoneyActivity.showGrabResult(activity);
        }

    }
}
