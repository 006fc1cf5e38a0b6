/*
 * Opens the activity's category dialog titled "休息方式" with four fixed rest-type choices.
 */
package unnamed;

import android.view.View;

import dy.bean.CategoryItemBean;
import dy.dz.MoreSelectActivity;

import java.util.ArrayList;
import java.util.List;

public class RestTypeClickListener3 implements View.OnClickListener {
    final MoreSelectActivity activity;

    public RestTypeClickListener3(MoreSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<CategoryItemBean> list = new ArrayList();
        // All four items share the first argument 5 and carry codes "0" to "3" in the order
        // listed.
        list.add(new CategoryItemBean(5, "0", "单休"));
        list.add(new CategoryItemBean(5, "1", "双休"));
        list.add(new CategoryItemBean(5, "2", "自由调休"));
        list.add(new CategoryItemBean(5, "3", "其他"));
        MoreSelectActivity.showCategoryDialog(this.activity, list, "休息方式");
    }
}
