/*
 * Hides the soft keyboard on every touch event delivered to the view this listener is attached to.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import dy.dz.ClaimMerchantActivity;
import dy.util.KeyBoardUtil;

public class ClaimMerchantTouchListener implements View.OnTouchListener {

    final ClaimMerchantActivity activity;

    public ClaimMerchantTouchListener(ClaimMerchantActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyBoardUtil.hideKeyBoard(activity);
        // Returning false leaves the event unconsumed, so the view still handles the touch as
        // usual.
        return false;
    }
}
