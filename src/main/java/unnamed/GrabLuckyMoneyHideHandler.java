/*
 * Handler that ends the grab animation: on any message it hides the activity's animation view and
 * then asks the activity to show the grab result.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.job.GrabLuckyMoneyActivity;

public class GrabLuckyMoneyHideHandler extends Handler {

    final GrabLuckyMoneyActivity activity;

    public GrabLuckyMoneyHideHandler(GrabLuckyMoneyActivity grabLuckyMoneyActivity) {
        activity = grabLuckyMoneyActivity;
    }

    @Override
    public void handleMessage(Message msg) {

        GrabLuckyMoneyActivity.getAnimationView(activity).setVisibility(View.GONE);
        GrabLuckyMoneyActivity.showGrabResult(activity);

    }

}
