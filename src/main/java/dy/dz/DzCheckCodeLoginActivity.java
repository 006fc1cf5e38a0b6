package dy.dz;

import dy.job.BaseActivity;
import dy.job.R;

public class DzCheckCodeLoginActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.shell_activity_dz_check_code_login);
    }

    @Override
    public void init() {
    }
}
