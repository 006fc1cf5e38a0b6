package unnamed;

import com.quabevik.libmarsview.MarsActivity;
import com.quabevik.libmarsview.protocol.WebLoadListener;
import com.tencent.smtt.sdk.WebView;

/**
 * MarsActivity's page load listener: the page's title becomes the activity's title.
 */
public class UrlCallbackImpl implements WebLoadListener {
    final MarsActivity activity;

    public UrlCallbackImpl(MarsActivity activity) {
        this.activity = activity;
    }

    public void onPageStart(WebView view) {
    }

    public void onProgressChanged(WebView view, int progress) {
    }

    public void onReceivedTitle(String title) {
        activity.setTitle(title);
    }
}
