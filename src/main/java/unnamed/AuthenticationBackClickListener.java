/*
 * Closes the authentication screen when its back control is clicked, by finishing the activity
 * passed in at construction.
 */
package unnamed;

import android.view.View;

import dy.dz.AuthenticationActivity;

/**
 * 返回按钮
 */
public class AuthenticationBackClickListener implements View.OnClickListener {
    final AuthenticationActivity activity;

    public AuthenticationBackClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
