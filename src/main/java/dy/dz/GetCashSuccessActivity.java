/*
 * Confirms an accepted withdrawal; the back arrow and the finish button are each handled by their
 * own listener class.
 */
package dy.dz;

import android.widget.TextView;

import dy.job.BaseActivity;

import unnamed.GetCashSuccessCloseListener;
import unnamed.GetCashSuccessFinishListener;

/** 提现成功: shown once the withdrawal is accepted. */
public class GetCashSuccessActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_get_cash_success);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("提现成功");
        findViewById(R.id.back_imageView).setOnClickListener(new GetCashSuccessCloseListener(this));
        findViewById(R.id.cash_success_finish).setOnClickListener(new GetCashSuccessFinishListener(this));
    }
}
