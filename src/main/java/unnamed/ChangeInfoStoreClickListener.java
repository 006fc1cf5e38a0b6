/*
 * Store button handler that checks the login flag in shared preferences. A logged-in user goes to
 * RelevanceStoreActivity. Anyone else is sent to DzCheckCodeLoginActivity. Both screens are opened
 * with startActivity, not for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.ChangeInfoActivity;
import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.RelevanceStoreActivity;
import dy.util.SharedPreferenceUtil;

public class ChangeInfoStoreClickListener implements View.OnClickListener {

    final ChangeInfoActivity activity;

    public ChangeInfoStoreClickListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isLogin = SharedPreferenceUtil.isLogin(activity);
        if (isLogin) {
            Intent i = new Intent(activity, RelevanceStoreActivity.class);
            activity.startActivity(i);
        } else {
            Intent i = new Intent(activity, DzCheckCodeLoginActivity.class);
            activity.startActivity(i);
        }
    }
}
