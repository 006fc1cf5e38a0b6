/*
 * Opens SetUPUserPasswordActivity from the login screen when the bound view is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.SetUPUserPasswordActivity;

public class PasswordSetupClickListener implements View.OnClickListener {
    final DzCheckCodeLoginActivity activity;
    public PasswordSetupClickListener(DzCheckCodeLoginActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                SetUPUserPasswordActivity.class);
        // The from extra carries the caller's class name as a plain string for the started
        // activity to read.
        intent.putExtra("from", "DzCheckCodeLoginActivity");
        activity.startActivity(intent);
    }
}
