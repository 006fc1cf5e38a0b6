/*
 * Handles key presses on the merchant info dialog so that back first slides the second list away
 * and, only when no second list is shown, cancels the dialog. Key code 4 is KeyEvent.KEYCODE_BACK.
 * The activity flag read through isSecondListShown decides which of the two happens, and this
 * listener clears it after sliding.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.ListView;

import dy.dz.MerchantInfoActivity;
import dy.util.AnimationController;

public class InfoBackKeyListener implements DialogInterface.OnKeyListener {
    final MerchantInfoActivity activity;
    final AnimationController controller;
    final ListView leftList;
    final ListView rightList;

    public InfoBackKeyListener(MerchantInfoActivity activity, AnimationController controller, ListView leftList, ListView rightList) {
        this.activity = activity;
        this.controller = controller;
        this.leftList = leftList;
        this.rightList = rightList;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP makes one press trigger one step; reacting to both down and up
        // would run the slide or cancel twice.
        if (keyCode == 4 && event.getAction() == KeyEvent.ACTION_UP) {
            if (MerchantInfoActivity.isSecondListShown(this.activity)) {
                // Both animations run together for 500 ms with no delay, one list sliding out
                // while the other slides in.
                this.controller.slideRightOut(this.leftList, 500L, 0L);
                this.controller.slideLeftIn(this.rightList, 500L, 0L);
                MerchantInfoActivity.setSecondListShown(this.activity, false);
            } else {
                dialogInterface.cancel();
            }
        }
        // Every key event, whatever the key or action, is reported as handled, so the dialog does
        // no default processing of its own.
        return true;
    }
}
