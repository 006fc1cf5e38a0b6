/*
 * Shows download progress in a titleless dialog as a bar plus a percentage label.
 */
package dy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import dy.job.R;

/** Shows the progress of the update download. */
public class SplashDownloadDialog extends Dialog {

    public SplashDownloadDialog(Context context) {
        super(context);
        // Must come before setContentView, since a window feature cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download);
    }

    /**
     * Expects 0 to 100: for example, 42 moves the bar to 42 and shows "42%".
     */
    public void setProgress(int progress) {
        ((ProgressBar) findViewById(R.id.download_progress)).setProgress(progress);
        ((TextView) findViewById(R.id.download_percent)).setText(progress + "%");
    }
}
