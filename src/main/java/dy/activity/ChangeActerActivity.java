package dy.activity;

import dy.job.BaseActivity;
import dy.job.R;

public class ChangeActerActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.shell_activity_change_acter);
    }

    @Override
    public void init() {
    }
}
