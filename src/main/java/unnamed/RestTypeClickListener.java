/*
 * Opens the shared category picker for rest type with three options, all category 5, with codes
 * "0" to "2".
 */
package unnamed;

import android.view.View;

import dy.bean.CategoryItemBean;
import dy.dz.AddRecruitActivityV2;

import java.util.ArrayList;
import java.util.List;

public class RestTypeClickListener implements View.OnClickListener {
    final AddRecruitActivityV2 activity;

    public RestTypeClickListener(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List items = new ArrayList<>();
        items.add(new CategoryItemBean(5, "0", "单休"));
        items.add(new CategoryItemBean(5, "1", "双休"));
        items.add(new CategoryItemBean(5, "2", "自由调休"));
        // Uses the same dialog entry as the age, gender and experience pickers, unlike the work
        // shift list, which goes through the simple category dialog.
        AddRecruitActivityV2.showCategoryDialogFor(this.activity, items, "休息方式");
    }
}
