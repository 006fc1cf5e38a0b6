/*
 * Handles the post-job button. It reads the "is_login" flag from shared preferences and opens
 * position selection when the flag is true, otherwise the check-code login screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.DzSelectPositionActivity;
import dy.dz.fragment.RecruitNewFragment;
import dy.util.SharedPreferenceUtil;

public class PostJobClickListener implements View.OnClickListener {
    final RecruitNewFragment fragment;

    public PostJobClickListener(RecruitNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // 登录并跳转
        if (SharedPreferenceUtil.getInfoBoolean(fragment.context,
                "is_login", false)) {
            Intent postJobIntent = new Intent(
                    fragment.context,
                    DzSelectPositionActivity.class);
            fragment.startActivity(postJobIntent);
        } else {
            Intent logIntent = new Intent(
                    fragment.context,
                    DzCheckCodeLoginActivity.class);
            // Login is started on its own, and nothing here resumes the post-job flow afterwards.
            fragment.startActivity(logIntent);
        }


    }
}
