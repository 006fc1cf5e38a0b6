/*
 * Shows the "title" extra as the heading and loads the "url_string" extra into the WebView,
 * passing it through CommonController.resolveUrl first; with no URL the page stays blank.
 */
package dy.job;

import android.webkit.WebView;
import android.widget.TextView;

import dy.controller.CommonController;

/** A web page (extra "url_string") under a title (extra "title"). */
public class UrlFragmentActivity extends BaseActivity {

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_url_fragment);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url_string");
        if (url != null) {
            ((WebView) findViewById(R.id.wv_content)).loadUrl(CommonController.resolveUrl(this, url));
        }
    }
}
