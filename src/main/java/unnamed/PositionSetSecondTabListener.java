/*
 * Chooses the second payment option on SelectPositionSetActivity: selected index 1, which
 * PositionPayClickListener reads to send pay_type "2", with check B marked and check A cleared.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectPositionSetActivity;

public class PositionSetSecondTabListener implements View.OnClickListener {
    final SelectPositionSetActivity activity;

    public PositionSetSecondTabListener(SelectPositionSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectPositionSetActivity.setSelectedIndex(activity, 1);
        SelectPositionSetActivity.getCheckA(activity).setImageResource(R.drawable.unchecked);
        SelectPositionSetActivity.getCheckB(activity).setImageResource(R.drawable.checked);
    }
}
