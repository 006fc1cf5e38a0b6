/*
 * Opens the activity's category dialog titled 休息方式 (rest arrangement) with three choices: one day
 * off, two days off and flexible days off.
 */
package unnamed;

import android.view.View;

import dy.bean.CategoryItemBean;
import dy.dz.EditRecruitActivity;

import java.util.ArrayList;
import java.util.List;

public class RestTypeClickListener2 implements View.OnClickListener {
    public RestTypeClickListener2(EditRecruitActivity activity) {
        this.activity = activity;
    }

    final EditRecruitActivity activity;

    @Override
    public void onClick(View v) {

        // All three items share the first argument 5 and take ids "0" to "2" in list order.
        List<CategoryItemBean> lists = new ArrayList();
        lists.add(new CategoryItemBean(5, "0", "单休"));
        lists.add(new CategoryItemBean(5, "1", "双休"));
        lists.add(new CategoryItemBean(5, "2", "自由调休"));
        EditRecruitActivity.showCategoryDialog(activity, lists, "休息方式");
    }
}
