/*
 * A common confirm/cancel dialog without a system title bar. It fills the layout's title and
 * message, and wires the two buttons to the listeners given. Only the default cancel action closes
 * the dialog.
 */
package dy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import dy.job.R;

/** A dialog with a title, a message, a confirm and a cancel button; cancel dismisses unless a listener is given. */
public class MyDialog extends Dialog {

    /**
     * Without a cancel listener, cancel simply dismisses.
     */
    public MyDialog(Context context, String title, String message, View.OnClickListener confirmListener) {
        this(context, title, message, confirmListener, null);
    }

    protected MyDialog(Context context, String title, String message, View.OnClickListener confirmListener,
                       View.OnClickListener cancelListener) {
        super(context);
        // Must come before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        // Clicking confirm does not close the dialog by itself; the listener has to dismiss it if
        // that is wanted.
        findViewById(R.id.dialog_confirm).setOnClickListener(confirmListener);
        // A given cancel listener replaces dismissal entirely, so it must close the dialog itself.
        findViewById(R.id.dialog_cancel).setOnClickListener(cancelListener != null ? cancelListener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
