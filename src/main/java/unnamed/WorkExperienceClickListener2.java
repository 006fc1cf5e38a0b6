/*
 * Opens the category dialog titled 工作经验 (work experience) with six choices, from no requirement up
 * to ten years or more.
 */
package unnamed;

import android.view.View;

import dy.bean.CategoryItemBean;
import dy.dz.EditRecruitActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkExperienceClickListener2 implements View.OnClickListener {
    public WorkExperienceClickListener2(EditRecruitActivity activity) {
        this.activity = activity;
    }

    final EditRecruitActivity activity;

    @Override
    public void onClick(View v) {
        List<CategoryItemBean> lists = new ArrayList();
        lists.add(new CategoryItemBean(4, "0", "不限"));
        lists.add(new CategoryItemBean(4, "1", "1年"));
        lists.add(new CategoryItemBean(4, "2", "2年"));
        lists.add(new CategoryItemBean(4, "3", "3年"));
        // Ids are positions, not years: id "4" stands for 5 years and "5" for 10 years or more.
        // Every item carries the first argument 4.
        lists.add(new CategoryItemBean(4, "4", "5年"));
        lists.add(new CategoryItemBean(4, "5", "10年及以上"));
        EditRecruitActivity.showCategoryDialog(activity, lists, "工作经验");
    }
}
