package dy.job;

public class InputPersonalInitActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_input_personal_init);
    }

    @Override
    public void init() {
    }
}
