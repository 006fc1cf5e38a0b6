/*
 * Makes the back key in the address dialog step back from the second address list to the first,
 * and cancel the dialog only when the first list is showing.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import dy.dz.ChatAppointmentDetailActivity;

public class BackKeyListener implements DialogInterface.OnKeyListener {
    final ChatAppointmentDetailActivity activity;

    public BackKeyListener(ChatAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_UP is acted on, so one press does not run the slide or the cancel twice
        // (once for down and once for up).
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {   //监听返回键
            if (ChatAppointmentDetailActivity.isSecondListShown(activity)) {
                ChatAppointmentDetailActivity.getAnimationHelper(activity).slideRightOut(
                        ChatAppointmentDetailActivity.getSecondAddressList(activity),
                        1000,
                        0);
                ChatAppointmentDetailActivity.getAnimationHelper(activity).slideLeftIn(
                        ChatAppointmentDetailActivity.getFirstAddressList(activity),
                        1000,
                        0);
                // Clearing the flag makes the next back press cancel the dialog.
                ChatAppointmentDetailActivity.setSecondListShown(activity, false);
            } else {
                dialog.cancel();
            }
        }

        // Returns true for every key, so the dialog's own key handling, including its default back
        // cancel, never runs.
        return true;
    }
}
