/*
 * Finishes the combined authentication activity when the attached view is clicked, closing that
 * screen with no other action.
 */
package unnamed;

import android.view.View;

import dy.dz.AuthenticationAllActivity;

public class AuthenticationCloseClickListener implements View.OnClickListener {
    final AuthenticationAllActivity activity;

    public AuthenticationCloseClickListener(AuthenticationAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
