/*
 * A feedback screen with one text box: FeedbackSubmitListener reads the text and the version
 * through the two static accessors, and the back arrow goes to BackClickListener7.
 */
package dy.job;

import android.widget.EditText;

import dy.util.Common;

import unnamed.BackClickListener7;
import unnamed.FeedbackSubmitListener;

/** Feedback: a text sent to the backend with the device's details. */
public class FeedBackActivity extends BaseActivity {

    private EditText contentEdit;

    public static EditText getContentEdit(FeedBackActivity a) {
        return a.contentEdit;
    }

    /**
     * The version is taken from Common.getVersionName on each call; nothing is cached.
     */
    public static String getVersion(FeedBackActivity a) {
        return Common.getVersionName(a);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    public void init() {
        contentEdit = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener7(this));
        findViewById(R.id.tv_submit).setOnClickListener(new FeedbackSubmitListener(this));
    }
}
