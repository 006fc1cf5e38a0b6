/*
 * Click handler that forwards a tap to ChangeInfoActivity's handleTap method.
 */
package unnamed;

import android.view.View;

import dy.dz.ChangeInfoActivity;

public class ChangeInfoTapClickListener implements View.OnClickListener {
    final ChangeInfoActivity activity;

    public ChangeInfoTapClickListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChangeInfoActivity.handleTap(activity);
    }
}
