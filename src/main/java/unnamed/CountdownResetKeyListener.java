/*
 * When the delete key reaches the watched field, stops any running countdown and turns the code
 * button back into an enabled "get code" button coloured dz_28.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import dy.dz.DzCheckPhoneCodeActivity;

public class CountdownResetKeyListener implements View.OnKeyListener {

    final DzCheckPhoneCodeActivity activity;

    public CountdownResetKeyListener(DzCheckPhoneCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // This matches both the press and the release event of the key, so the reset may run twice
        // per key press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            // The timer may be null if no countdown has been started yet.
            if (DzCheckPhoneCodeActivity.getCountDownTimer(activity) != null) {
                DzCheckPhoneCodeActivity.getCountDownTimer(activity).cancel();
            }
            DzCheckPhoneCodeActivity.getCodeButton(activity).setEnabled(true);
            DzCheckPhoneCodeActivity.getCodeButton(activity).setText("获取验证码");
            DzCheckPhoneCodeActivity.getCodeButton(activity).setTextColor(
                    activity.getResources().getColor(R.color.dz_28));
        }
        // Returning false lets the field still handle the delete key itself.
        return false;
    }
}
