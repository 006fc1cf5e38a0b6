/*
 * Routes the next step from SelectPersonActivity: users who are not logged in go to the code login
 * screen, while logged-in users go to package selection when the list reply's success is 2 and to
 * position selection otherwise.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.DzSelectPositionActivity;
import dy.dz.SelectPersonActivity;
import dy.dz.SelectSetActivity;
import dy.util.SharedPreferenceUtil;

public class SelectPersonNextListener implements View.OnClickListener {
    final SelectPersonActivity activity;

    public SelectPersonNextListener(SelectPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (SharedPreferenceUtil.isLogin(activity)) {
            // getListResp must already be set, since its success field is read here without a null
            // check.
            if (SelectPersonActivity.getListResp(activity).success == 2) {
                Intent i = new Intent(activity, SelectSetActivity.class);
                activity.startActivity(i);
            } else {
                Intent i = new Intent(activity, DzSelectPositionActivity.class);
                activity.startActivity(i);
            }
        } else {
            Intent i = new Intent(activity, DzCheckCodeLoginActivity.class);
            activity.startActivity(i);
        }
    }
}
