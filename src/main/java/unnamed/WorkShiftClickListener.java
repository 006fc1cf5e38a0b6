/*
 * Opens the shift picker with four options in category 11, with codes "0" to "3".
 */
package unnamed;

import android.view.View;

import dy.bean.CategoryItemBean;
import dy.dz.AddRecruitActivityV2;

import java.util.ArrayList;
import java.util.List;

public class WorkShiftClickListener implements View.OnClickListener {
    final AddRecruitActivityV2 activity;

    public WorkShiftClickListener(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List items = new ArrayList<>();
        items.add(new CategoryItemBean(11, "0", "白班"));
        items.add(new CategoryItemBean(11, "1", "晚班"));
        items.add(new CategoryItemBean(11, "2", "两班倒"));
        items.add(new CategoryItemBean(11, "3", "三班倒"));
        // Unlike the age, gender, experience and rest pickers, this one goes through the
        // activity's simple category dialog.
        AddRecruitActivityV2.showSimpleCategoryDialogFor(this.activity, items, "工作时间");
    }
}
