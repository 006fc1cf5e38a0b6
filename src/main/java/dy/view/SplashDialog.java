/*
 * Passes the title, message and both click listeners unchanged to MyDialog and adds no behaviour
 * of its own.
 */
package dy.view;

import android.content.Context;
import android.view.View;

/** The optional-update notice: download or go on. */
public class SplashDialog extends MyDialog {

    public SplashDialog(Context context, String title, String message, View.OnClickListener confirmListener,
                        View.OnClickListener cancelListener) {
        super(context, title, message, confirmListener, cancelListener);
    }
}
