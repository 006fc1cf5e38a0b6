/*
 * Receives a pick from a CategoryAdapter list shown in a dialog on the experience detail screen. A
 * pick whose type is 8 writes the chosen name into the salary text view, and every pick closes the
 * dialog.
 */
package unnamed;

import android.app.Dialog;

import dy.adapter.CategoryAdapter;
import dy.bean.CategoryItemBean;
import dy.job.ExperienceDetailActivity;

public class CategoryPickListener implements CategoryAdapter.ItemClickEvent {
    final ExperienceDetailActivity activity;
    final Dialog dialog;

    public CategoryPickListener(ExperienceDetailActivity activity, Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void eventType(CategoryItemBean bean) {
        int _color = 0;
        if (bean.name.equals("不限")) {
            _color = activity.getResources().getColor(R.color.normal_black);
        } else {
            _color = activity.getResources().getColor(R.color.normal_black);
        }

        // Only type 8 changes the screen; any other type just closes the dialog below.
        if (bean.type == 8) {
            ExperienceDetailActivity.setSelectedText(activity, ExperienceDetailActivity.getSalaryText(activity), bean.name, _color);
        }

        dialog.cancel();
    }
}
