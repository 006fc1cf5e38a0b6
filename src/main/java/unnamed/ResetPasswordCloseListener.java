/*
 * Click listener that closes the reset-password screen by finishing the activity, with nothing
 * saved.
 */
package unnamed;

import android.view.View;

import dy.dz.ReSetPasswordActivity;

public class ResetPasswordCloseListener implements View.OnClickListener{
    final ReSetPasswordActivity activity;

    public ResetPasswordCloseListener(ReSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
