/*
 * Touch listener that hides the soft keyboard whenever the view is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import dy.dz.ChangeInfoActivity;
import dy.util.KeyBoardUtil;

public class ChangeInfoTouchHideKeyboardListener implements View.OnTouchListener {
    final ChangeInfoActivity activity;

    public ChangeInfoTouchHideKeyboardListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        KeyBoardUtil.hideKeyBoard(activity);
        // Returning false leaves the event unconsumed, so the touched view still handles the touch
        // normally.
        return false;
    }
}
