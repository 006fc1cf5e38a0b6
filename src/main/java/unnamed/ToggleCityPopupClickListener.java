/*
 * Toggles the city filter popup. It first hides the industry popup so that only one is open. It
 * then either closes the city popup or shows it below the tapped view and marks the city label as
 * active. Open state is tracked by flags on the activity, which DismissPopupTouchListener and the
 * industry toggle also clear.
 */
package unnamed;

import android.view.View;

import dy.dz.RelevanceStoreActivity;

public class ToggleCityPopupClickListener implements View.OnClickListener {

    final RelevanceStoreActivity activity;

    public ToggleCityPopupClickListener(RelevanceStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The industry flag is cleared before the null check, so the industry popup counts as
        // closed even when it was never created.
        RelevanceStoreActivity.setIndustryPopupShowing(activity, false);
        if ((RelevanceStoreActivity.getIndustryPopup(activity)) != null) {
            RelevanceStoreActivity.getIndustryPopup(activity).dismiss();
        }
        // The showing flag, not the popup itself, decides the branch, so any code that dismisses
        // the popup must also clear this flag.
        if (RelevanceStoreActivity.isCityPopupShowing(activity)) {
            RelevanceStoreActivity.getCityPopup(activity).dismiss();
            RelevanceStoreActivity.setCityPopupShowing(activity, false);
        } else {
            // The x offset is half the width left beside the popup; e.g. a 1080 screen and an 800
            // popup give 140 pixels from the anchor's left edge.
            RelevanceStoreActivity.getCityPopup(activity).showAsDropDown(v, (RelevanceStoreActivity.getScreenWidth(activity) - RelevanceStoreActivity.getPopupWidth(activity)) / 2, 0);
            // The city label gets the down icon and orange text, while the industry label is reset
            // to the right icon and black text.
            RelevanceStoreActivity.getCityText(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pop_down_icon, 0);
            RelevanceStoreActivity.getIndustryText(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pop_right_icon, 0);
            RelevanceStoreActivity.getCityText(activity).setTextColor(activity.getResources().getColor(R.color.text_orange));
            RelevanceStoreActivity.getIndustryText(activity).setTextColor(activity.getResources().getColor(R.color.text_black));
            // Setting the flag makes the next tap take the close branch.
            RelevanceStoreActivity.setCityPopupShowing(activity, true);
            RelevanceStoreActivity.getShadeView(activity).setVisibility(View.VISIBLE);
        }
    }
}
