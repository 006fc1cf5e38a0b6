package dy.job;

import android.view.View;

/** Shown when a third-party account cannot be signed in (register first); back returns to login. */
public class RegisterActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    public void init() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
