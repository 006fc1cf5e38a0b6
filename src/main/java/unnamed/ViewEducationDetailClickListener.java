/*
 * Handles a row's view_detail button. It opens the detail screen with the list's resume id and
 * request code 50, the same intent AddEducationClickListener builds, and does not pass the row's
 * item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.PersonInfoDetailActivity;
import dy.job.PersonInfoListActivity;

class ViewEducationDetailClickListener implements View.OnClickListener {
	final EducationListAdapter adapter;

	ViewEducationDetailClickListener(EducationListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, PersonInfoDetailActivity.class);
		intent.putExtra("resumeid", PersonInfoListActivity.getResumeId(adapter.activity));
		adapter.activity.startActivityForResult(intent, 50);

	}
}
