/*
 * Click listener that closes the lucky-money grab screen by finishing the activity it was
 * constructed with, and it keeps no other state.
 */
package unnamed;

import android.view.View;

import dy.job.GrabLuckyMoneyActivity;

public class GrabLuckyMoneyCloseListener implements View.OnClickListener {

    final GrabLuckyMoneyActivity activity;

    public GrabLuckyMoneyCloseListener(GrabLuckyMoneyActivity grabLuckyMoneyActivity) {
        activity = grabLuckyMoneyActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
