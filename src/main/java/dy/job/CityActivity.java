package dy.job;

import android.widget.TextView;

import dy.job.BaseActivity;

/**
 * Shell of the 选择城市 screen, written by "Finding jobs" only so that the job screens that open it
 * compile; the issue that owns this screen rewrites it fully. It shows the "city_name" it is opened with.
 */
public class CityActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("city_name"));
        setContentView(title);
    }

    @Override
    public void init() {
    }
}
