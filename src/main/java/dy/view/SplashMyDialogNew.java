/*
 * Passes only a confirm listener to MyDialog and then hides the cancel button, leaving the
 * download as the only choice.
 */
package dy.view;

import android.content.Context;
import android.view.View;

import dy.job.R;

/** The forced-update notice: only the download button. */
public class SplashMyDialogNew extends MyDialog {

    public SplashMyDialogNew(Context context, String title, String message, View.OnClickListener confirmListener) {
        super(context, title, message, confirmListener);
        findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
    }
}
