/*
 * Puts the intent's "title" and "desc" extras into the layout's two text views and loads its "url"
 * extra into the web view.
 */
package dy.activity;

import android.webkit.WebView;
import android.widget.TextView;

import dy.job.BaseActivity;

/** Shows a pushed message: its title, description and linked page. */
public class WebImageNameActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_web_image_name);
    }

    /**
     * Needs loadViewLayout to have run first, because all three views come from that layout.
     */
    @Override
    public void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_desc)).setText(getIntent().getStringExtra("desc"));
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}
