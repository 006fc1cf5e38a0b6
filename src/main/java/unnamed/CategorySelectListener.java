/*
 * Handles a pick from the category dialog on the personal info screen. The item's type chooses
 * which label is updated and which resume field gets the chosen name, and the dialog is then
 * cancelled. Types 0, 3, 8, 6, 2 and 10 are handled, and any other type changes nothing but still
 * closes the dialog. The label color depends on whether the name is "不限".
 */
package unnamed;

import android.app.Dialog;

import dy.adapter.CategoryAdapter.ItemClickEvent;
import dy.bean.CategoryItemBean;
import dy.job.PersonalInfoActivity;

public class CategorySelectListener implements ItemClickEvent {
	final Dialog dialog;
	final PersonalInfoActivity activity;

	public CategorySelectListener(PersonalInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void eventType(CategoryItemBean itemBean) {
		int color;
		// This is an exact match, so a name that only contains "不限" gets the c_8e8e8e color.
		if (itemBean.name.equals("不限")) {
			color = activity.getResources().getColor(R.color.c_f3f3f3);
		} else {
			color = activity.getResources().getColor(R.color.c_8e8e8e);
		}
		if (itemBean.type == 0) {
			PersonalInfoActivity.setSelectedText(activity, PersonalInfoActivity.getGenderText(activity), itemBean.name, color);
			PersonalInfoActivity.getResume(activity).gender = itemBean.name;
		} else if (itemBean.type == 3) {
			PersonalInfoActivity.setSelectedText(activity, PersonalInfoActivity.getMaritalText(activity), itemBean.name, color);
			PersonalInfoActivity.getResume(activity).marital_status = itemBean.name;
		} else if (itemBean.type == 8) {
			PersonalInfoActivity.setSelectedText(activity, PersonalInfoActivity.getDegreeText(activity), itemBean.name, color);
			PersonalInfoActivity.getResume(activity).highest_degree = itemBean.name;
		} else if (itemBean.type == 6) {
			PersonalInfoActivity.setSelectedText(activity, PersonalInfoActivity.getCityText(activity), itemBean.name, color);
			PersonalInfoActivity.getResume(activity).city = itemBean.name;
		} else if (itemBean.type == 2) {
			PersonalInfoActivity.setSelectedText(activity, PersonalInfoActivity.getExperienceText(activity), itemBean.name, color);
			// Experience is stored as a min/max pair, and its type is set to "1" on every type-2
			// pick.
			PersonalInfoActivity.getResume(activity).work_experience_type = "1";
			// This is checked before "以上", so a name containing both lands here. With
			// WorkExperienceClickListener3's list, "无经验" gives 0/0, "10年以上" gives max "10" and min
			// "0", and "3年" gives its id "3" for both.
			if (itemBean.name.contains("无")) {
				PersonalInfoActivity.getResume(activity).work_experience_max = "0";
				PersonalInfoActivity.getResume(activity).work_experience_min = "0";
			} else if (itemBean.name.contains("以上")) {
				PersonalInfoActivity.getResume(activity).work_experience_max = "10";
				PersonalInfoActivity.getResume(activity).work_experience_min = "0";
			} else {
				PersonalInfoActivity.getResume(activity).work_experience_max = itemBean.id;
				PersonalInfoActivity.getResume(activity).work_experience_min = itemBean.id;
			}
		} else if (itemBean.type == 10) {
			PersonalInfoActivity.setSelectedText(activity, PersonalInfoActivity.getLanguageText(activity), itemBean.name, color);
			PersonalInfoActivity.getResume(activity).language = itemBean.name;
		}

		// This runs for every type, including unhandled ones.
		dialog.cancel();
	}
}
