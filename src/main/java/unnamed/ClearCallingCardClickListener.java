/*
 * Clears the chosen calling-card images on the card screen and resets the "certificate_number"
 * preference to "0".
 */
package unnamed;

import android.view.View;

import dy.dz.AuthenticationCallingCardActivity;
import dy.util.SharedPreferenceUtil;

/**
 * 清除已经选择的图片
 */
public class ClearCallingCardClickListener implements View.OnClickListener {
    final AuthenticationCallingCardActivity activity;

    public ClearCallingCardClickListener(AuthenticationCallingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AuthenticationCallingCardActivity.clearCardImages(activity);
        // These are the same two steps as in the reset listener, so both controls leave the screen
        // in the same state.
        SharedPreferenceUtil.putInfoString(activity, "certificate_number", "0");
    }
}
