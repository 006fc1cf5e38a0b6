package dy.huanxin.ui;

import android.widget.TextView;

import dy.job.BaseActivity;

/**
 * Shell of the 聊天 screen, written by "Finding jobs" only so that the job screens that open it
 * compile; the issue that owns this screen rewrites it fully. It shows the "nickName" it is opened with.
 */
public class ChatActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("nickName"));
        setContentView(title);
    }

    @Override
    public void init() {
    }
}
