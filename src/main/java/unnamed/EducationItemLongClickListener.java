/*
 * On a long press of an education row, builds a confirmation dialog on the list activity and shows
 * it. The dialog's confirm action is a DeleteEducationClickListener. The position and item are
 * kept as fields because that delete listener reads them when the user confirms.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.bean.EducationListItem;
import dy.job.PersonInfoListActivity;
import dy.view.MyDialog;

class EducationItemLongClickListener implements View.OnLongClickListener {
	final EducationListAdapter adapter;
	final int position;
	final EducationListItem item;

	EducationItemLongClickListener(EducationListAdapter adapter, int position, EducationListItem item) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	@Override
	public boolean onLongClick(View v) {

		// The same message string is passed to the dialog as its body text.
		String message = adapter.activity.getString(R.string.text1103);
		TextView tv = new TextView(adapter.activity);
		tv.setText(message);
		tv.setTextColor(adapter.activity.getResources().getColor(R.color.c_2181e3));
		((PersonInfoListActivity) adapter.activity).myDialog = new MyDialog(adapter.activity,
				adapter.activity.getString(R.string.text1266), message, new DeleteEducationClickListener(this));
		((PersonInfoListActivity) adapter.activity).myDialog.show();
		// Returning true consumes the long press.
		return true;
	}
}
