/*
 * Applies a choice from a category dialog to the recruit form of AddRecruitActivityV2. The item's
 * type picks which text view shows its name and which field of the recruit detail stores it, and
 * then the dialog is cancelled. Types 0 and 1 come from the lists that HeadCountClickListener and
 * SalaryClickListener build.
 */
package unnamed;

import android.app.Dialog;

import dy.adapter.CategoryAdapter;
import dy.bean.CategoryItemBean;
import dy.dz.AddRecruitActivityV2;

// 选择完分类后回调
public class CategoryItemSelectListener implements CategoryAdapter.ItemClickEvent {

    final AddRecruitActivityV2 activity;
    final Dialog dialog;

    public CategoryItemSelectListener(AddRecruitActivityV2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // 根据Type选择，来选择修改字段
    @Override
    public void eventType(CategoryItemBean item) {
        int colorId;
        // The "不限" entry is shown in the hint color and every other name in black, so the field
        // still looks unset even though the name is stored. item.name must not be null, because
        // equals is called on it.
        if (item.name.equals("不限")) {
            colorId = activity.getResources().getColor(R.color.hint_color);
        } else {
            colorId = activity.getResources().getColor(R.color.black);
        }

        // Each type pairs one text view with one detail field: type 0 writes into getCompanyText
        // and head_count, and type 1 writes into getCompanyNameText and base_treatment.
        if (item.type == 0) {

            AddRecruitActivityV2.setTextWithColorFor(activity, AddRecruitActivityV2.getCompanyText(activity), item.name, colorId);
            AddRecruitActivityV2.getRecuitDetail(activity).head_count = item.name;

        } else if (item.type == 1) {

            AddRecruitActivityV2.setTextWithColorFor(activity, AddRecruitActivityV2.getCompanyNameText(activity), item.name, colorId);
            AddRecruitActivityV2.getRecuitDetail(activity).base_treatment = item.name;

        } else if (item.type == 2) {

            AddRecruitActivityV2.setTextWithColorFor(activity, AddRecruitActivityV2.getIndustryText(activity), item.name, colorId);
            AddRecruitActivityV2.getRecuitDetail(activity).gender = item.name;

        } else if (item.type == 3) {

            AddRecruitActivityV2.setTextWithColorFor(activity, AddRecruitActivityV2.getPositionText(activity), item.name, colorId);
            AddRecruitActivityV2.getRecuitDetail(activity).age = item.name;

        } else if (item.type == 4) {

            AddRecruitActivityV2.setTextWithColorFor(activity, AddRecruitActivityV2.getCityText(activity), item.name, colorId);
            AddRecruitActivityV2.getRecuitDetail(activity).work_experience = item.name;

        } else if (item.type == 5) {

            AddRecruitActivityV2.setTextWithColorFor(activity, AddRecruitActivityV2.getContactText(activity), item.name, colorId);
            AddRecruitActivityV2.getRecuitDetail(activity).res_time = item.name;

        } else if (item.type == 11) {

            // The work shift, as EditRecruitActivity's WorkShiftItemClick takes it; the form has the one time row.
            AddRecruitActivityV2.setTextWithColorFor(activity, AddRecruitActivityV2.getPhoneText(activity), item.name, colorId);
            AddRecruitActivityV2.getRecuitDetail(activity).work_time = item.name;

        }
        // The dialog closes for every type. Any other type changes nothing but still closes it.
        dialog.cancel();
    }
}
