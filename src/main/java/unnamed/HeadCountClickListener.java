/*
 * Opens the category dialog of AddRecruitActivityV2, titled "招聘人数", with eight fixed head-count
 * choices that are built anew on each click.
 */
package unnamed;

import android.view.View;

import dy.bean.CategoryItemBean;
import dy.dz.AddRecruitActivityV2;

import java.util.ArrayList;
import java.util.List;

public class HeadCountClickListener implements View.OnClickListener {
    final AddRecruitActivityV2 activity;

    public HeadCountClickListener(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<CategoryItemBean> peoples = new ArrayList<CategoryItemBean>();
        // Every choice has type 0, which CategoryItemSelectListener writes into head_count. The
        // second argument runs from "0" to "7" in list order and does not match the label; for
        // example, "4" carries "5名".
        peoples.add(new CategoryItemBean(0, "0", "若干名"));
        peoples.add(new CategoryItemBean(0, "1", "1名"));
        peoples.add(new CategoryItemBean(0, "2", "2名"));
        peoples.add(new CategoryItemBean(0, "3", "3名"));
        peoples.add(new CategoryItemBean(0, "4", "5名"));
        peoples.add(new CategoryItemBean(0, "5", "10名"));
        peoples.add(new CategoryItemBean(0, "6", "15名"));
        peoples.add(new CategoryItemBean(0, "7", "30名"));
        AddRecruitActivityV2.showCategoryDialogFor(activity, peoples, "招聘人数");
    }
}
