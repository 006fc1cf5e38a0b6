/*
 * Shows the activity's folder popup below its anchor view with a fixed animation style, then dims
 * the window to 0.3 alpha; EditPhotoSelectDismissListener brings it back to full opacity on close.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

import dy.job.EditPhotoSelectActivity;

public class ShowPopupClickListener implements View.OnClickListener {
    final EditPhotoSelectActivity activity;

    public ShowPopupClickListener(EditPhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before showAsDropDown so the style applies to this showing.
        EditPhotoSelectActivity.getPopupWindow(activity).setAnimationStyle(2131427707);
        EditPhotoSelectActivity.getPopupWindow(activity).showAsDropDown(EditPhotoSelectActivity.getAnchorView(activity), 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }
}
