package dy.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import dy.dz.DzMainActivity;
import dy.dz.FinishInfoActivity;
import dy.job.BaseActivity;
import dy.job.InputPersonalInitActivity;
import dy.job.MainActivity;
import dy.job.R;
import dy.util.Common;
import dy.util.SharedPreferenceUtil;

/** Choose to act as employer or as job seeker; then goes on where the stored state says. */
public class ChangeActerActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_change_acter);
    }

    @Override
    public void init() {
        findViewById(R.id.btn_dz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(true);
            }
        });
        findViewById(R.id.btn_job).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(false);
            }
        });
    }

    private void choose(boolean dz) {
        SharedPreferenceUtil.putInfoBoolean(this, "has_identity", true);
        SharedPreferenceUtil.putInfoBoolean(this, "is_dz", dz);
        Common.loginHX(this);
        enterByIdentity(this);
        finish();
    }

    /** As the splash screen does for a signed-in user: employer with or without a company, job seeker with or without a resume. */
    public static void enterByIdentity(Activity a) {
        Intent intent;
        if (!SharedPreferenceUtil.getInfoBoolean(a, "has_identity", false)) {
            intent = new Intent(a, ChangeActerActivity.class);
        } else if (SharedPreferenceUtil.getInfoBoolean(a, "is_dz", false)) {
            intent = new Intent(a, SharedPreferenceUtil.getInfoBoolean(a, "hasMerchant", false) ? DzMainActivity.class : FinishInfoActivity.class);
        } else {
            intent = new Intent(a, SharedPreferenceUtil.getInfoBoolean(a, "hasResume", false) ? MainActivity.class : InputPersonalInitActivity.class);
        }
        intent.putExtra("from", "login");
        a.startActivity(intent);
    }
}
