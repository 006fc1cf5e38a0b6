/*
 * Switches the login activity to mode 2 through DzCheckCodeLoginActivity.switchLoginMode whenever
 * the bound view is tapped.
 */
package unnamed;

import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;

public class ModeTwoClickListener implements View.OnClickListener {
    final DzCheckCodeLoginActivity activity;
    public ModeTwoClickListener(DzCheckCodeLoginActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        DzCheckCodeLoginActivity.switchLoginMode(activity, 2);
    }
}
