/*
 * Toggles the industry filter popup in the same way as the city toggle, with the roles swapped. It
 * first hides the city popup so that only one is open. It then either closes the industry popup or
 * shows it below the tapped view and marks the industry label as active. It shares the showing
 * flags kept on the activity with the city toggle and the touch dismisser.
 */
package unnamed;

import android.view.View;

import dy.dz.RelevanceStoreActivity;

public class ToggleIndustryPopupClickListener implements View.OnClickListener {

    final RelevanceStoreActivity activity;

    public ToggleIndustryPopupClickListener(RelevanceStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The city flag is cleared before the null check, so the city popup counts as closed even
        // when it was never created.
        RelevanceStoreActivity.setCityPopupShowing(activity, false);
        if ((RelevanceStoreActivity.getCityPopup(activity)) != null) {
            RelevanceStoreActivity.getCityPopup(activity).dismiss();
        }
        // The flag decides the branch, so any code that dismisses this popup must also clear it,
        // or the next tap would only close it again.
        if (RelevanceStoreActivity.isIndustryPopupShowing(activity)) {
            RelevanceStoreActivity.getIndustryPopup(activity).dismiss();
            RelevanceStoreActivity.setIndustryPopupShowing(activity, false);
        } else {
            // The x offset is half of screen width minus popup width; e.g. 720 and 600 give 60
            // pixels from the anchor's left edge.
            RelevanceStoreActivity.getIndustryPopup(activity).showAsDropDown(v, (RelevanceStoreActivity.getScreenWidth(activity) - RelevanceStoreActivity.getPopupWidth(activity)) / 2, 0);
            // The industry label gets the down icon and orange text, while the city label is reset
            // to the right icon and black text.
            RelevanceStoreActivity.getCityText(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pop_right_icon, 0);
            RelevanceStoreActivity.getIndustryText(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pop_down_icon, 0);
            RelevanceStoreActivity.getCityText(activity).setTextColor(activity.getResources().getColor(R.color.text_black));
            RelevanceStoreActivity.getIndustryText(activity).setTextColor(activity.getResources().getColor(R.color.text_orange));
            // Setting the flag makes the next tap take the close branch.
            RelevanceStoreActivity.setIndustryPopupShowing(activity, true);
            RelevanceStoreActivity.getShadeView(activity).setVisibility(View.VISIBLE);
        }
    }
}
