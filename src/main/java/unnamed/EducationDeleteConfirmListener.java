/*
 * Confirms deletion of one project-experience entry. It records the row position on the activity,
 * posts the entry's education_id with the activity's delete handler as callback, and closes the
 * dialog.
 */
package unnamed;

import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.job.ProjectListActivity;

import java.util.LinkedHashMap;

/**
 * 确定删除对话框删除点击监听
 */
class EducationDeleteConfirmListener implements android.view.View.OnClickListener {
	final EducationItemLongClickListener2 parent;

	EducationDeleteConfirmListener(EducationItemLongClickListener2 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// The position is stored before the request so EducationDeleteHandler knows which row to
		// drop when the reply arrives.
		ProjectListActivity.setDeletePosition(parent.adapter.activity, parent.position);
		LinkedHashMap<String, String> param = new LinkedHashMap<String, String>();
		param.put("education_id", parent.educationListItem.education_id);
		// The reply is parsed as a BaseBean and delivered to the activity's delete handler.
		CommonController.getInstance().post("http://api.recruit.example/User/delEducationExperience", param, parent.adapter.activity, ProjectListActivity.getDeleteHandler(parent.adapter.activity), BaseBean.class);
		((ProjectListActivity) parent.adapter.activity).myDialog.dismiss();
	}
}
