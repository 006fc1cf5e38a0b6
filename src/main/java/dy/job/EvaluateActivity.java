package dy.job;

import android.widget.TextView;

import dy.job.BaseActivity;

/**
 * Shell of the 评价 screen, written by "Finding jobs" only so that the job screens that open it
 * compile; the issue that owns this screen rewrites it fully. It shows the "job_title" it is opened with.
 */
public class EvaluateActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("job_title"));
        setContentView(title);
    }

    @Override
    public void init() {
    }
}
