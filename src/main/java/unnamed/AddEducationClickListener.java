/*
 * Opens the education detail screen from the list activity, passing the list's resume id under
 * "resumeid" and waiting for a result with request code 50.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.PersonInfoDetailActivity;
import dy.job.PersonInfoListActivity;

public class AddEducationClickListener implements View.OnClickListener {
	final PersonInfoListActivity activity;

	public AddEducationClickListener(PersonInfoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PersonInfoDetailActivity.class);
		intent.putExtra("resumeid", PersonInfoListActivity.getResumeId(activity));
		// Code 50 is also used by AddEducationNewClickListener and
		// ViewEducationDetailClickListener.
		activity.startActivityForResult(intent, 50);

	}
}
