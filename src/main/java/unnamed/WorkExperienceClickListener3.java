/*
 * Builds twelve work-experience choices, all with type 2 and ids "0" to "11", and shows them in
 * the category dialog titled "工作经验".
 */
package unnamed;

import android.view.View;

import dy.bean.CategoryItemBean;
import dy.job.PersonalInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkExperienceClickListener3 implements View.OnClickListener {
	final PersonalInfoActivity activity;

	public WorkExperienceClickListener3(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		List<CategoryItemBean> workexperienceList = new ArrayList<CategoryItemBean>();
		// Type 2 is the branch in CategorySelectListener that sets work_experience_min and max.
		// This name contains "无", so it stores 0 and 0.
		workexperienceList.add(new CategoryItemBean(2, "0", "无经验"));
		// Plain year choices store their id as both min and max; for example, "5年" gives "5" and
		// "5".
		workexperienceList.add(new CategoryItemBean(2, "1", "1年"));
		workexperienceList.add(new CategoryItemBean(2, "2", "2年"));
		workexperienceList.add(new CategoryItemBean(2, "3", "3年"));
		workexperienceList.add(new CategoryItemBean(2, "4", "4年"));
		workexperienceList.add(new CategoryItemBean(2, "5", "5年"));
		workexperienceList.add(new CategoryItemBean(2, "6", "6年"));
		workexperienceList.add(new CategoryItemBean(2, "7", "7年"));
		workexperienceList.add(new CategoryItemBean(2, "8", "8年"));
		workexperienceList.add(new CategoryItemBean(2, "9", "9年"));
		workexperienceList.add(new CategoryItemBean(2, "10", "10年"));
		// This name contains "以上", so CategorySelectListener stores max "10" and min "0" rather
		// than its id "11".
		workexperienceList.add(new CategoryItemBean(2, "11", "10年以上"));
		PersonalInfoActivity.showCategoryDialog(activity, workexperienceList, "工作经验");
	}
}
