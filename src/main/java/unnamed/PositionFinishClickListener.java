/*
 * Finishes AllPositionAcitvity when the bound view is clicked and does nothing else.
 */
package unnamed;

import android.view.View;

import dy.dz.AllPositionAcitvity;

public class PositionFinishClickListener implements View.OnClickListener {
    final AllPositionAcitvity activity;

    public PositionFinishClickListener(AllPositionAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
