/*
 * Click handler that closes the personal info screen by finishing the activity.
 */
package unnamed;

import android.view.View;

import dy.dz.ChangeInfoActivity;

public class ChangeInfoCloseListener implements View.OnClickListener {
    final ChangeInfoActivity activity;

    public ChangeInfoCloseListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
