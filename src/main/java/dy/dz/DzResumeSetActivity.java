/*
 * Shows the resume settings screen with a visible back button and a titled header, and passes taps
 * on the package row to OpenSelectSetClickListener.
 */
package dy.dz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dy.job.BaseActivity;

import unnamed.OpenSelectSetClickListener;

/** Resume package settings: its row opens the package purchase screen. */
public class DzResumeSetActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_resume_set);
    }

    @Override
    public void init() {
        ImageView backView = (ImageView) findViewById(R.id.back_imageView);
        backView.setVisibility(View.VISIBLE);
        // The back button only closes this screen.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_name_new)).setText("简历设置");
        findViewById(R.id.resume_set_package).setOnClickListener(new OpenSelectSetClickListener(this));
    }
}
