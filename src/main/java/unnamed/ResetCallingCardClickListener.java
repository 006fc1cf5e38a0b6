/*
 * Clears the chosen calling-card images on the card screen and resets the "certificate_number"
 * preference to "0".
 */
package unnamed;

import android.view.View;

import dy.dz.AuthenticationCallingCardActivity;
import dy.util.SharedPreferenceUtil;

/**
 * 重新选择认证例图
 */
public class ResetCallingCardClickListener implements View.OnClickListener {
    final AuthenticationCallingCardActivity activity;
    public ResetCallingCardClickListener(AuthenticationCallingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AuthenticationCallingCardActivity.clearCardImages(activity);
        // These are the same two steps as in the clear listener, so both controls leave the screen
        // in the same state.
        SharedPreferenceUtil.putInfoString(activity, "certificate_number", "0");
    }
}
