package dy.dz;

import dy.job.BaseActivity;
import dy.job.R;

/** Begun as a plain screen showing its title; the sign-in issue finishes it. */
public class FinishInfoActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_finish_info);
    }

    @Override
    public void init() {
    }
}
