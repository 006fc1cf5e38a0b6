package dy.job;

/** Begun as a plain screen showing its title; the resume issue finishes it. */
public class InputPersonalInitActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_input_personal_init);
    }

    @Override
    public void init() {
    }
}
