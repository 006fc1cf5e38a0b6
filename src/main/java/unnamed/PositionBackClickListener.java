/*
 * Back button on the position screen, which finishes the activity without setting a result.
 */
package unnamed;

import android.view.View;

import dy.dz.MorePositionAcitvity;

public class PositionBackClickListener implements View.OnClickListener {
    final MorePositionAcitvity activity;

    public PositionBackClickListener(MorePositionAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
