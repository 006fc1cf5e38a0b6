package dy.job;

import android.widget.TextView;

import dy.job.BaseActivity;

/**
 * Shell of the 面试状态 screen, written by "Finding jobs" only so that the job screens that open it
 * compile; the issue that owns this screen rewrites it fully. It shows the "interview_id" it is opened with.
 */
public class InterviewStatusActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("interview_id"));
        setContentView(title);
    }

    @Override
    public void init() {
    }
}
