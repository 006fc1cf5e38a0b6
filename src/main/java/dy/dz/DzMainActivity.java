package dy.dz;

import dy.job.BaseActivity;
import dy.job.R;

public class DzMainActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.shell_activity_dz_main);
    }

    @Override
    public void init() {
    }
}
