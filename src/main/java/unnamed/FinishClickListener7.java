/*
 * Click handler that finishes the project detail activity; it sets no result code.
 */
package unnamed;

import android.view.View;

import dy.job.ProjectDetailActivity;

public class FinishClickListener7 implements View.OnClickListener{

	final ProjectDetailActivity activity;

	public FinishClickListener7(ProjectDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
