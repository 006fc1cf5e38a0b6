/*
 * Click listener that finishes the education detail screen without posting anything.
 */
package unnamed;

import android.view.View;

import dy.job.PersonInfoDetailActivity;

public class PersonInfoDetailCloseListener implements View.OnClickListener {
	final PersonInfoDetailActivity activity;

	public PersonInfoDetailCloseListener(PersonInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
