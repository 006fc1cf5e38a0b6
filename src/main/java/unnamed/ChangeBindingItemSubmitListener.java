/*
 * Click handler that starts the item binding verification by calling sendCode on the activity.
 */
package unnamed;

import android.view.View;

import dy.dz.ChangeBindingItemActivity;

public class ChangeBindingItemSubmitListener implements View.OnClickListener {
    final ChangeBindingItemActivity activity;

    public ChangeBindingItemSubmitListener(ChangeBindingItemActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        ChangeBindingItemActivity.sendCode(activity);

    }
}
