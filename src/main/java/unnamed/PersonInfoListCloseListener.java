/*
 * Click listener that finishes the education list screen when tapped.
 */
package unnamed;

import android.view.View;

import dy.job.PersonInfoListActivity;

public class PersonInfoListCloseListener implements View.OnClickListener {
	final PersonInfoListActivity activity;

	public PersonInfoListCloseListener(PersonInfoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
