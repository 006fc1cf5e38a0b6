/*
 * Click listener that finishes the circular number-selection activity it was built with, so
 * tapping the bound view leaves that screen.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectLuckyMoneyNumberCircleActivity;

public class CircleCloseClickListener implements View.OnClickListener {
    final SelectLuckyMoneyNumberCircleActivity activity;

    public CircleCloseClickListener(SelectLuckyMoneyNumberCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
