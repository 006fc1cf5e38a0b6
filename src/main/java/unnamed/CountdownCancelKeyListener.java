/*
 * On the delete key, cancels any countdown timer the activity holds and re-enables the code button
 * with its label reset.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import dy.dz.ReSetPasswordActivity;
import dy.util.MentionUtil;

public class CountdownCancelKeyListener implements View.OnKeyListener{
    final ReSetPasswordActivity activity;

    public CountdownCancelKeyListener(ReSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the key code is tested, not the action, so both the down and up events of one press
        // run this block.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            MentionUtil.showToast(activity, "返回");
            if (activity.getCountDownTimer(activity) != null) {
                activity.getCountDownTimer(activity).cancel();
            }
            activity.getCodeButton(activity).setEnabled(true);
            activity.getCodeButton(activity).setText("获取验证码");

        }
        // Returning false lets the field still process the key.
        return false;
    }
}
