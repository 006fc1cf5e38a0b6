package dy.util;

import android.app.Activity;
import android.view.View;

import dy.job.R;

/** Marks the job seeker's bottom tab at the given index (1-4) selected and the others not. */
public class CurrentBottomState_DY {

    static final int[] TABS = {R.id.bottom_tab_1, R.id.bottom_tab_2, R.id.bottom_tab_3, R.id.bottom_tab_4};

    public static void changeBottomButtonsState_DY(Activity activity, int index) {
        if (activity == null) {
            return;
        }
        for (int i = 0; i < TABS.length; i++) {
            View tab = activity.findViewById(TABS[i]);
            if (tab != null) {
                tab.setSelected(i + 1 == index);
            }
        }
    }
}
