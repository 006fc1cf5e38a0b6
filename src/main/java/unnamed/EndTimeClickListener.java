/*
 * Opens the activity's date dialog for the project end time. If end year and month are both still
 * 0, they are first set to 2008 and 6, so the dialog never starts from 0/0.
 */
package unnamed;

import android.view.View;

import dy.job.ProjectDetailActivity;

public class EndTimeClickListener implements View.OnClickListener {
	
	final ProjectDetailActivity activity;

	public EndTimeClickListener(ProjectDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (ProjectDetailActivity.getEndYear(activity) == 0 && ProjectDetailActivity.getEndMonth(activity) == 0) {
			ProjectDetailActivity.setEndYear(activity, 2008);
			ProjectDetailActivity.setEndMonth(activity, 6);
		}
		ProjectDetailActivity.showDateDialog(activity, 30, 1989, 2018, ProjectDetailActivity.getEndYear(activity), ProjectDetailActivity.getEndMonth(activity), "项目结束时间");
	}

}
