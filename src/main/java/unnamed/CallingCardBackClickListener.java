/*
 * Finishes the calling-card authentication activity when its back view is clicked, closing that
 * screen with no other action.
 */
package unnamed;

import android.view.View;

import dy.dz.AuthenticationCallingCardActivity;

/**
 * 返回按钮
 */
public class CallingCardBackClickListener implements View.OnClickListener {
    final AuthenticationCallingCardActivity activity;
    public CallingCardBackClickListener(AuthenticationCallingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
