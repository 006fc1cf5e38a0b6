package dy.job;

import dy.view.PostPositionView;
import dy.view.SendView;
import dy.view.SubscribeView;

/** One list page of the user's own as a screen, named by "page": the jobs sent a resume to
 *  ("send"), the applications and how far each got ("subscribe"), the filled positions ("post_position"). */
public class ListPageActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        String page = getIntent().getStringExtra("page");
        setContentView("send".equals(page) ? new SendView(this) : "subscribe".equals(page) ? new SubscribeView(this) : new PostPositionView(this));
    }

    @Override
    public void init() {
    }
}
