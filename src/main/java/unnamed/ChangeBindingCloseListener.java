/*
 * Click handler that closes the binding screen: it finishes the activity and then asks
 * KeyBoardUtil to hide the soft keyboard for that activity.
 */
package unnamed;

import android.view.View;

import dy.dz.ChangeBindingActivity;
import dy.util.KeyBoardUtil;

public class ChangeBindingCloseListener implements View.OnClickListener {
    final ChangeBindingActivity activity;

    public ChangeBindingCloseListener(ChangeBindingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
        KeyBoardUtil.hideKeyBoard(activity);
    }
}
