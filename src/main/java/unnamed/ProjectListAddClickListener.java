/*
 * Starts the project detail screen to add an entry, passing the activity's resume id under
 * "resumeid". It uses request code 50, which the detail-view and new-entry listeners also use.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.ProjectDetailActivity;
import dy.job.ProjectListActivity;

/**
 * 添加项目经验点击监听
 */
public class ProjectListAddClickListener implements android.view.View.OnClickListener {
	final ProjectListActivity activity;

	public ProjectListAddClickListener(ProjectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ProjectDetailActivity.class);
		intent.putExtra("resumeid", ProjectListActivity.getResumeId(activity));
		activity.startActivityForResult(intent, 50);
	}
}
