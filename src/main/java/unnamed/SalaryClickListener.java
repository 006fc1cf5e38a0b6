/*
 * Opens the category dialog of AddRecruitActivityV2, titled "基本薪资", with eight fixed monthly
 * salary ranges that are rebuilt on each click.
 */
package unnamed;

import android.view.View;

import dy.bean.CategoryItemBean;
import dy.dz.AddRecruitActivityV2;

import java.util.ArrayList;
import java.util.List;

public class SalaryClickListener implements View.OnClickListener {

    final AddRecruitActivityV2 activity;

    public SalaryClickListener(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        List<CategoryItemBean> salaries = new ArrayList<CategoryItemBean>();
        // All ranges have type 1, which CategoryItemSelectListener writes into base_treatment. The
        // second argument counts from "0" to "7" in list order, and the ranges run from 2000~3000
        // to 18000~20000 with no open-ended entry.
        salaries.add(new CategoryItemBean(1, "0", "2000~3000元/月"));
        salaries.add(new CategoryItemBean(1, "1", "3000~5000元/月"));
        salaries.add(new CategoryItemBean(1, "2", "5000~8000元/月"));
        salaries.add(new CategoryItemBean(1, "3", "8000~10000元/月"));
        salaries.add(new CategoryItemBean(1, "4", "10000~12000元/月"));
        salaries.add(new CategoryItemBean(1, "5", "12000~15000元/月"));
        salaries.add(new CategoryItemBean(1, "6", "15000~18000元/月"));
        salaries.add(new CategoryItemBean(1, "7", "18000~20000元/月"));
        AddRecruitActivityV2.showCategoryDialogFor(activity, salaries, "基本薪资");

    }

}
