/*
 * Closes SelectPositionSetActivity by finishing it when the attached view is tapped.
 */
package unnamed;

import android.view.View;

import dy.dz.SelectPositionSetActivity;

public class PositionSetCloseListener implements View.OnClickListener {
    final SelectPositionSetActivity activity;

    public PositionSetCloseListener(SelectPositionSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
