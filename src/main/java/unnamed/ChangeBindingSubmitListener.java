/*
 * Click handler that starts verification on the binding screen by calling the activity's submit
 * method.
 */
package unnamed;

import android.view.View;

import dy.dz.ChangeBindingActivity;

public class ChangeBindingSubmitListener implements View.OnClickListener {
    final ChangeBindingActivity activity;

    public ChangeBindingSubmitListener(ChangeBindingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        ChangeBindingActivity.submit(activity);

    }
}
