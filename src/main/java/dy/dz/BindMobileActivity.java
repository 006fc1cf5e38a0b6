package dy.dz;

import dy.job.BaseActivity;
import dy.job.R;

/** Begun as a plain screen showing its title; the sign-in issue finishes it. */
public class BindMobileActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_bind_mobile);
    }

    @Override
    public void init() {
    }
}
