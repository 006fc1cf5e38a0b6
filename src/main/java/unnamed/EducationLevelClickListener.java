/*
 * Builds a fixed list of eight degree choices, each with type 8 and ids "0" to "7", and shows it
 * in the category dialog titled "最高学历".
 */
package unnamed;

import android.view.View;

import dy.bean.CategoryItemBean;
import dy.job.PersonalInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class EducationLevelClickListener implements View.OnClickListener {
	final PersonalInfoActivity activity;
	public EducationLevelClickListener(PersonalInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		List<CategoryItemBean> highestLevelList = new ArrayList<CategoryItemBean>();
		// Type 8 is the case in CategorySelectListener that writes the picked name to
		// highest_degree and the degree label.
		highestLevelList.add(new CategoryItemBean(8, "0", "小学"));
		highestLevelList.add(new CategoryItemBean(8, "1", "初中"));
		highestLevelList.add(new CategoryItemBean(8, "2", "高中"));
		highestLevelList.add(new CategoryItemBean(8, "3", "专科"));
		highestLevelList.add(new CategoryItemBean(8, "4", "本科"));
		highestLevelList.add(new CategoryItemBean(8, "5", "硕士"));
		highestLevelList.add(new CategoryItemBean(8, "6", "博士"));
		highestLevelList.add(new CategoryItemBean(8, "7", "其他"));
		PersonalInfoActivity.showCategoryDialog(activity, highestLevelList, "最高学历");
		
	}
}
