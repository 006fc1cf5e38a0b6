/*
 * Opens the education detail screen to edit an existing row. It passes the row's item as a
 * serializable extra inside a bundle stored under "bundle", with request code 20.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dy.bean.EducationListItem;
import dy.job.PersonInfoDetailActivity;

class EducationItemClickListener implements View.OnClickListener {
	final EducationListAdapter adapter;
	final EducationListItem item;

	EducationItemClickListener(EducationListAdapter adapter, EducationListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, PersonInfoDetailActivity.class);
		Bundle bundle = new Bundle();
		// EducationListItem must be Serializable for this call to compile.
		bundle.putSerializable("educationlistItem", item);

		intent.putExtra("bundle", bundle);
		adapter.activity.startActivityForResult(intent, 20);
	}
}
