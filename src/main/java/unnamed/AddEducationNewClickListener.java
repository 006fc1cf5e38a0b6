/*
 * Opens the education detail screen from the list activity with request code 50, like
 * AddEducationClickListener but with no resume id attached.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.PersonInfoDetailActivity;
import dy.job.PersonInfoListActivity;

public class AddEducationNewClickListener implements View.OnClickListener {
	final PersonInfoListActivity activity;

	public AddEducationNewClickListener(PersonInfoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PersonInfoDetailActivity.class);
		activity.startActivityForResult(intent, 50);

	}
}
