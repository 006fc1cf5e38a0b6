/*
 * Click handler that closes the item binding screen: it finishes the activity and then asks
 * KeyBoardUtil to hide the soft keyboard for that activity.
 */
package unnamed;

import android.view.View;

import dy.dz.ChangeBindingItemActivity;
import dy.util.KeyBoardUtil;

public class ChangeBindingItemCloseListener implements View.OnClickListener {
    final ChangeBindingItemActivity activity;

    public ChangeBindingItemCloseListener(ChangeBindingItemActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
        KeyBoardUtil.hideKeyBoard(activity);
    }
}
