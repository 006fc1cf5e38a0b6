package unnamed;

import android.view.MotionEvent;
import android.view.View;

import dy.dz.RelevanceStoreActivity;

/**
 * On any touch, dismisses whichever of the industry and city popups exist and clears their showing
 * flags, so the toggle listeners treat both as closed. It returns true, so the event is consumed
 * and the view gets no further handling.
 */
public class DismissPopupTouchListener implements View.OnTouchListener {

    final RelevanceStoreActivity activity;

    public DismissPopupTouchListener(RelevanceStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A popup that is null is skipped, and its flag is left as it was.
        if ((RelevanceStoreActivity.getIndustryPopup(activity)) != null) {
            RelevanceStoreActivity.getIndustryPopup(activity).dismiss();
            RelevanceStoreActivity.setIndustryPopupShowing(activity, false);
        }
        if ((RelevanceStoreActivity.getCityPopup(activity)) != null) {
            RelevanceStoreActivity.getCityPopup(activity).dismiss();
            RelevanceStoreActivity.setCityPopupShowing(activity, false);
        }
        return true;
    }
}
