/*
 * Opens the project detail screen with request code 50, like ProjectListAddClickListener, but
 * attaches no resume id extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.ProjectDetailActivity;
import dy.job.ProjectListActivity;

/**
 * 添加项目经验点击监听
 */
public class ProjectListNewClickListener implements android.view.View.OnClickListener {
	final ProjectListActivity activity;

	public ProjectListNewClickListener(ProjectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ProjectDetailActivity.class);
		activity.startActivityForResult(intent, 50);
	}
}
