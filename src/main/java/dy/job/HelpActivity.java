package dy.job;

/** Shell so the job seeker home compiles and can open it; the issue that owns this screen rewrites it fully. */
public class HelpActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
    }

    @Override
    public void init() {
    }
}
