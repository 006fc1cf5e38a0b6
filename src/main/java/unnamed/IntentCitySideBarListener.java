/*
 * Scrolls the sorted city list to the first entry of the letter touched on the side bar.
 */
package unnamed;

import android.text.TextUtils;

import dy.job.IntentCityActivity;
import dy.view.SideBarView;

public class IntentCitySideBarListener implements SideBarView.OnTouchingLetterChangedListener {
    final IntentCityActivity activity;

    public IntentCitySideBarListener(IntentCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // 该字母首次出现的位置
        if (!TextUtils.isEmpty(s)) {
            // Only the first character of s is used. A position of -1 means the adapter has no
            // entry for that letter, and the list is left where it is.
            int position = IntentCityActivity.getSortAdapter(activity).getPositionForSection(s
                    .charAt(0));
            if (position != -1) {
                IntentCityActivity.getSortListView(activity).setSelection(position);
            }
        }
    }
}
