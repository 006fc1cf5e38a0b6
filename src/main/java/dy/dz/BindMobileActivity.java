package dy.dz;

import dy.job.BaseActivity;
import dy.job.R;

public class BindMobileActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_bind_mobile);
    }

    @Override
    public void init() {
    }
}
