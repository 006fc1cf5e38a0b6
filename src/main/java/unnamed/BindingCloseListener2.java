/*
 * Click handler that finishes the binding screen, then hides the soft keyboard for the same
 * activity through KeyBoardUtil.
 */
package unnamed;

import android.view.View;

import dy.dz.NewBindingActivity;
import dy.util.KeyBoardUtil;

public class BindingCloseListener2 implements View.OnClickListener {
    final NewBindingActivity activity;

    public BindingCloseListener2(NewBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        KeyBoardUtil.hideKeyBoard(activity);
    }
}
