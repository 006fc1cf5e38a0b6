/*
 * Opens the shared category picker for the age field: each click builds a fresh list of nine age
 * options and hands it to the activity together with the dialog title.
 */
package unnamed;

import android.view.View;

import dy.bean.CategoryItemBean;
import dy.dz.AddRecruitActivityV2;

import java.util.ArrayList;
import java.util.List;

public class AgeClickListener implements View.OnClickListener {
    final AddRecruitActivityV2 activity;

    public AgeClickListener(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each entry carries category 3 and a code from "0" to "8" in display order, and the
        // shared category dialog receives the list with the title "年龄".
        List items = new ArrayList<>();
        items.add(new CategoryItemBean(3, "0", "不限"));
        items.add(new CategoryItemBean(3, "1", "18~22岁"));
        items.add(new CategoryItemBean(3, "2", "18~25岁"));
        items.add(new CategoryItemBean(3, "3", "18~28岁"));
        items.add(new CategoryItemBean(3, "4", "20~28岁"));
        items.add(new CategoryItemBean(3, "5", "22~28岁"));
        items.add(new CategoryItemBean(3, "6", "22~35岁"));
        items.add(new CategoryItemBean(3, "7", "35岁以上"));
        items.add(new CategoryItemBean(3, "8", "45岁以上"));
        AddRecruitActivityV2.showCategoryDialogFor(this.activity, items, "年龄");
    }
}
