/*
 * Validates and submits the personal-info part of a resume. The name is copied from its edit field
 * into the activity's resume object, then required fields are checked in a fixed order, and the
 * first empty one stops the submit with a toast. When all checks pass, the resume fields and
 * optional contact fields are written into the activity's shared request map and posted to the
 * resume update endpoint. The reply goes to the activity's submit handler.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.job.InputPersonalInfoActivity;
import dy.util.MentionUtil;

/**
 * 提交按钮事件
 * 
 *
 */
public class InputPersonalInfoSubmitListener implements View.OnClickListener {

	final InputPersonalInfoActivity activity;

	public InputPersonalInfoSubmitListener(InputPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.map.put("resume_id", InputPersonalInfoActivity.getResumeId(activity));
		// Only the name is read from a text field here; the other checked fields are read from the
		// resume object as they stand. The name is not trimmed, so a name made only of spaces
		// passes the empty check.
		InputPersonalInfoActivity.getResume(activity).full_name = InputPersonalInfoActivity.getFullNameEdit(activity).getText().toString();
		// The checks run in this order: name, birthday, gender, height, weight, minimum work
		// experience, highest degree. For example, with the name filled but no birthday, only the
		// birthday toast appears and nothing is posted.
		if (TextUtils.isEmpty(InputPersonalInfoActivity.getResume(activity).full_name)) {
			MentionUtil.showToast(activity, "请填写姓名");
		} else if (TextUtils.isEmpty(InputPersonalInfoActivity.getResume(activity).birthday)) {
			MentionUtil.showToast(activity, "请选择生日");
		} else if (TextUtils.isEmpty(InputPersonalInfoActivity.getResume(activity).gender)) {
			MentionUtil.showToast(activity, "请选择性别");
		} else if (TextUtils.isEmpty(InputPersonalInfoActivity.getResume(activity).height)) {
			MentionUtil.showToast(activity, "请选择身高");
		} else if (TextUtils.isEmpty(InputPersonalInfoActivity.getResume(activity).weight)) {
			MentionUtil.showToast(activity, "请选择体重");
		} else if (TextUtils.isEmpty(InputPersonalInfoActivity.getResume(activity).work_experience_min)) {
			MentionUtil.showToast(activity, "请选择工作经验");
		} else if (TextUtils.isEmpty(InputPersonalInfoActivity.getResume(activity).highest_degree)) {
			MentionUtil.showToast(activity, "请选择最高学历");
		} else {
			activity.map.put("resume_id", InputPersonalInfoActivity.getResumeId(activity));
			activity.map.put("full_name", InputPersonalInfoActivity.getResume(activity).full_name);
			activity.map.put("birthday", InputPersonalInfoActivity.getResume(activity).birthday);
			activity.map.put("gender", InputPersonalInfoActivity.getResume(activity).gender);
			// age, marital_status, house_hold and the other unchecked fields are sent without any
			// check, whatever value they hold.
			activity.map.put("age", InputPersonalInfoActivity.getResume(activity).age);
			activity.map.put("height", InputPersonalInfoActivity.getResume(activity).height);
			activity.map.put("weight", InputPersonalInfoActivity.getResume(activity).weight);
			activity.map.put("marital_status", InputPersonalInfoActivity.getResume(activity).marital_status);
			activity.map.put("house_hold", InputPersonalInfoActivity.getResume(activity).house_hold);
			// Contact fields are trimmed and added only when non-blank. This code does not remove
			// a blank one from the map, so a value put there by an earlier submit stays.
			if (!TextUtils.isEmpty(InputPersonalInfoActivity.getWeixinEdit(activity).getText().toString().trim())) {
				activity.map.put("weixin", InputPersonalInfoActivity.getWeixinEdit(activity).getText().toString().trim());
			}
			if (!TextUtils.isEmpty(InputPersonalInfoActivity.getQqEdit(activity).getText().toString().trim())) {
				activity.map.put("qq", InputPersonalInfoActivity.getQqEdit(activity).getText().toString().trim());
			}
			activity.map.put("work_experience_type", InputPersonalInfoActivity.getResume(activity).work_experience_type);
			activity.map.put("work_experience_min", InputPersonalInfoActivity.getResume(activity).work_experience_min);
			activity.map.put("work_experience_max", InputPersonalInfoActivity.getResume(activity).work_experience_max);
			activity.map.put("highest_degree", InputPersonalInfoActivity.getResume(activity).highest_degree);
			activity.map.put("language", InputPersonalInfoActivity.getResume(activity).language);
			activity.map.put("languageIndex", InputPersonalInfoActivity.getResume(activity).languageIndex);
			activity.map.put("present_address", InputPersonalInfoActivity.getResume(activity).present_address);
			// city_id: the picked address's city, else the loaded resume's.
			activity.map.put("city_id", InputPersonalInfoActivity.getCityId(activity));
			// The reply is parsed as BaseBean and delivered to the activity's submit handler.
			CommonController.getInstance().post("https://api.server.example/User/updateResume", activity.map, activity,
					InputPersonalInfoActivity.getSubmitHandler(activity), BaseBean.class);
		}
	}
}
