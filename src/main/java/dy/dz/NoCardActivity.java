package dy.dz;

import android.widget.TextView;

import dy.job.BaseActivity;

import unnamed.NoCardAddListener;
import unnamed.NoCardCloseListener;

/** Shown instead of the cash screen while no bank card is bound; leads to adding one. */
public class NoCardActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_no_card);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("提现");
        findViewById(R.id.back_imageView).setOnClickListener(new NoCardCloseListener(this));
        findViewById(R.id.no_card_add).setOnClickListener(new NoCardAddListener(this));
    }
}
