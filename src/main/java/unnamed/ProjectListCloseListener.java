/*
 * Closes the project list screen by finishing its activity when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import dy.job.ProjectListActivity;

/**
 * 项目经验列表关闭按钮点击监听
 */
public class ProjectListCloseListener implements android.view.View.OnClickListener {

	final ProjectListActivity activity;

	public ProjectListCloseListener(ProjectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
