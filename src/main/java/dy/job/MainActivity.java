package dy.job;

public class MainActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.shell_activity_main);
    }

    @Override
    public void init() {
    }
}
