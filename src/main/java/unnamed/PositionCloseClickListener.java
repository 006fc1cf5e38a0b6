/*
 * Click listener that finishes the stored position-selection activity when its view is tapped,
 * closing that screen.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectLuckyMoneyPositionActivity;

public class PositionCloseClickListener implements View.OnClickListener {

    final SelectLuckyMoneyPositionActivity activity;

    public PositionCloseClickListener(SelectLuckyMoneyPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
