/*
 * Opens the shared category picker for gender with three options, and rebuilds the list on every
 * click.
 */
package unnamed;

import android.view.View;

import dy.bean.CategoryItemBean;
import dy.dz.AddRecruitActivityV2;

import java.util.ArrayList;
import java.util.List;

public class GenderClickListener implements View.OnClickListener {
    final AddRecruitActivityV2 activity;

    public GenderClickListener(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All three entries use category 2 with codes "0" to "2"; a new list is built per click,
        // so the dialog never receives an earlier list.
        List items = new ArrayList<>();
        items.add(new CategoryItemBean(2, "0", "不限"));
        items.add(new CategoryItemBean(2, "1", "女"));
        items.add(new CategoryItemBean(2, "2", "男"));
        AddRecruitActivityV2.showCategoryDialogFor(this.activity, items, "性别");
    }
}
