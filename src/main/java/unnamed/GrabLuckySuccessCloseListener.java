/*
 * Click listener that closes the grab-success screen by finishing the activity it was constructed
 * with, and it keeps no other state.
 */
package unnamed;

import android.view.View;

import dy.job.GrabLuckyMoneySuccessActivity;

public class GrabLuckySuccessCloseListener implements View.OnClickListener {

    final GrabLuckyMoneySuccessActivity activity;

    public GrabLuckySuccessCloseListener(GrabLuckyMoneySuccessActivity grabLuckyMoneySuccessActivity) {
        activity = grabLuckyMoneySuccessActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
