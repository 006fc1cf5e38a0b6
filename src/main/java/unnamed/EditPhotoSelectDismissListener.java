/*
 * Restores the activity window to full opacity when the photo folder popup closes, undoing the 0.3
 * dimming that ShowPopupClickListener applies when it opens the popup.
 */
package unnamed;

import android.view.WindowManager;
import android.widget.PopupWindow;

import dy.job.EditPhotoSelectActivity;

public class EditPhotoSelectDismissListener implements PopupWindow.OnDismissListener {
    final EditPhotoSelectActivity activity;

    public EditPhotoSelectDismissListener(EditPhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = 1.0f;
        // Changing the alpha on the LayoutParams alone has no effect until they are written back
        // to the window.
        activity.getWindow().setAttributes(lp);
    }
}
