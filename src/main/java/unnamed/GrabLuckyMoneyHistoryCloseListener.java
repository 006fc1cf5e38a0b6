/*
 * Click listener that closes the grab-history screen by finishing the activity it was given, and
 * it keeps no other state.
 */
package unnamed;

import android.view.View;

import dy.job.GrabLuckyMoneyHistoryActivity;

public class GrabLuckyMoneyHistoryCloseListener implements View.OnClickListener {

    final GrabLuckyMoneyHistoryActivity activity;

    public GrabLuckyMoneyHistoryCloseListener(GrabLuckyMoneyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
