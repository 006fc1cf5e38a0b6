/*
 * Opens the shared category picker for work experience with six options, all in category 4.
 */
package unnamed;

import android.view.View;

import dy.bean.CategoryItemBean;
import dy.dz.AddRecruitActivityV2;

import java.util.ArrayList;
import java.util.List;

public class WorkExperienceClickListener implements View.OnClickListener {
    final AddRecruitActivityV2 activity;

    public WorkExperienceClickListener(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Codes run from "0" to "5" in display order, so a code is a list position and not a year
        // count; code "4", for example, is shown as 5 years.
        List items = new ArrayList<>();
        items.add(new CategoryItemBean(4, "0", "不限"));
        items.add(new CategoryItemBean(4, "1", "1年"));
        items.add(new CategoryItemBean(4, "2", "2年"));
        items.add(new CategoryItemBean(4, "3", "3年"));
        items.add(new CategoryItemBean(4, "4", "5年"));
        items.add(new CategoryItemBean(4, "5", "10年及以上"));
        AddRecruitActivityV2.showCategoryDialogFor(this.activity, items, "工作经验");
    }
}
