/*
 * Click handler that only finishes the no-card screen.
 */
package unnamed;

import android.view.View;

import dy.dz.NoCardActivity;

public class NoCardCloseListener implements View.OnClickListener {
    final NoCardActivity activity;

    public NoCardCloseListener(NoCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
