/*
 * Opens the work time dialog, through showWorkTimeDialog rather than the plain category dialog,
 * with four shift patterns: day shift, night shift, two rotating shifts and three rotating shifts.
 */
package unnamed;

import android.view.View;

import dy.bean.CategoryItemBean;
import dy.dz.EditRecruitActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkTimeClickListener implements View.OnClickListener {
    public WorkTimeClickListener(EditRecruitActivity activity) {
        this.activity = activity;
    }

    final EditRecruitActivity activity;

    @Override
    public void onClick(View v) {

        // Items share the first argument 11 and use ids "0" to "3" in list order.
        List<CategoryItemBean> lists = new ArrayList();
        lists.add(new CategoryItemBean(11, "0", "白班"));
        lists.add(new CategoryItemBean(11, "1", "晚班"));
        lists.add(new CategoryItemBean(11, "2", "两班倒"));
        lists.add(new CategoryItemBean(11, "3", "三班倒"));
        EditRecruitActivity.showWorkTimeDialog(activity, lists, "工作时间");
    }
}
