/*
 * Closes DzSpecActivity when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.DzSpecActivity;

public class SpecFinishClickListener implements View.OnClickListener{
	final DzSpecActivity activity;

	public SpecFinishClickListener(DzSpecActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
