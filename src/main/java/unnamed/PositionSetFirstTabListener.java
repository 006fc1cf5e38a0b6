/*
 * Chooses the first payment option on SelectPositionSetActivity: selected index 0, which
 * PositionPayClickListener reads to send pay_type "1", with check A marked and check B cleared.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectPositionSetActivity;

public class PositionSetFirstTabListener implements View.OnClickListener {
    final SelectPositionSetActivity activity;

    public PositionSetFirstTabListener(SelectPositionSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectPositionSetActivity.setSelectedIndex(activity, 0);
        SelectPositionSetActivity.getCheckA(activity).setImageResource(R.drawable.checked);
        SelectPositionSetActivity.getCheckB(activity).setImageResource(R.drawable.unchecked);
    }
}
