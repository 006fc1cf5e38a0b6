/*
 * Click listener on the position-selection screen that opens the lucky-money history activity with
 * an explicit intent and no extras, leaving the current screen on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzLuckyMoneyHistoryActivity;
import dy.dz.SelectLuckyMoneyPositionActivity;

public class HistoryClickListener implements View.OnClickListener {

    final SelectLuckyMoneyPositionActivity activity;

    public HistoryClickListener(SelectLuckyMoneyPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DzLuckyMoneyHistoryActivity.class);
        activity.startActivity(intent);
    }
}
