/*
 * Opens the activity's date dialog for the project start time. If start year and month are both
 * still 0, they are first set to 2008 and 5, so the dialog never starts from 0/0.
 */
package unnamed;

import android.view.View;

import dy.job.ProjectDetailActivity;

public class StartTimeClickListener implements View.OnClickListener {
	
	final ProjectDetailActivity activity;

	public StartTimeClickListener(ProjectDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ProjectDetailActivity.getStartYear(activity) == 0 && ProjectDetailActivity.getStartMonth(activity) == 0) {
			ProjectDetailActivity.setStartYear(activity, 2008);
			ProjectDetailActivity.setStartMonth(activity, 5);
		}
		ProjectDetailActivity.showDateDialog(activity, 29, 1989, 2018, ProjectDetailActivity.getStartYear(activity), ProjectDetailActivity.getStartMonth(activity), "项目开始时间");
	}

}
