/*
 * Forwards the same four arguments to SplashDialog unchanged, so it looks and behaves exactly like
 * that dialog.
 */
package dy.view;

import android.content.Context;
import android.view.View;

/** Asks before a download over mobile data. */
public class SplashMyDialog extends SplashDialog {

    public SplashMyDialog(Context context, String title, String message, View.OnClickListener confirmListener,
                          View.OnClickListener cancelListener) {
        super(context, title, message, confirmListener, cancelListener);
    }
}
