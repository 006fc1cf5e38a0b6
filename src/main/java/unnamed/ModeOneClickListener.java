/*
 * Switches the login activity to mode 1 through DzCheckCodeLoginActivity.switchLoginMode whenever
 * the bound view is tapped.
 */
package unnamed;

import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;

public class ModeOneClickListener implements View.OnClickListener {
    final DzCheckCodeLoginActivity activity;
    public ModeOneClickListener(DzCheckCodeLoginActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        DzCheckCodeLoginActivity.switchLoginMode(activity, 1);
    }
}
