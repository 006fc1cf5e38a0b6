/*
 * The row's detail view opens the project detail screen for a new entry. It passes only the
 * activity's resume id, with request code 50, the same launch ProjectListAddClickListener
 * performs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.ProjectDetailActivity;
import dy.job.ProjectListActivity;

/**
 * 项目经验列表项点击监听
 */
class EducationItemViewClickListener implements android.view.View.OnClickListener {

	final EducationListAdapter2 adapter;

	EducationItemViewClickListener(EducationListAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ProjectDetailActivity.class);
		intent.putExtra("resumeid", ProjectListActivity.getResumeId(adapter.activity));
		adapter.activity.startActivityForResult(intent, 50);
	}
}
