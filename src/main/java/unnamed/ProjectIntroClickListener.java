/*
 * Starts CommonIntrduceActivity with type "projectDes" and request code 1, so the project detail
 * activity gets its result back under that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.CommonIntrduceActivity;
import dy.job.ProjectDetailActivity;

public class ProjectIntroClickListener implements View.OnClickListener {
	
	final ProjectDetailActivity activity;

	public ProjectIntroClickListener(ProjectDetailActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, CommonIntrduceActivity.class);
		intent.putExtra("type", "projectDes");
		activity.startActivityForResult(intent, 1);
	}

}
