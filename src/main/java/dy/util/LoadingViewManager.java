package dy.util;

import android.app.Activity;
import android.app.ProgressDialog;

/** The "loading" dialog shown over a screen while it gets ready. */
public class LoadingViewManager {

    public static ProgressDialog getProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
