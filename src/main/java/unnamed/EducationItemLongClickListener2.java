/*
 * Long-pressing an entry opens a confirmation dialog whose confirm button is an
 * EducationDeleteConfirmListener holding this listener. That way the adapter, row position and
 * item captured here reach the delete request, and the dialog stored on the activity is what the
 * confirm listener later dismisses.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.bean.EducationListItem;
import dy.job.ProjectListActivity;
import dy.view.MyDialog;

/**
 * 项目经验列表项长按点击监听
 */
class EducationItemLongClickListener2 implements android.view.View.OnLongClickListener {

	final EducationListAdapter2 adapter;

	/**
	 * The row index as bound in getView; it is the index later removed from the list.
	 */
	final int position;

	final EducationListItem educationListItem;

	EducationItemLongClickListener2(EducationListAdapter2 adapter, int position, EducationListItem educationListItem) {
		this.adapter = adapter;
		this.position = position;
		this.educationListItem = educationListItem;
	}

	@Override
	public boolean onLongClick(View v) {
		String deleteHint = adapter.activity.getString(R.string.text1103);
		TextView deleteTextView = new TextView(adapter.activity);
		deleteTextView.setText(deleteHint);
		deleteTextView.setTextColor(adapter.activity.getResources().getColor(R.color.c_2181e3));
		((ProjectListActivity) adapter.activity).myDialog = new MyDialog(adapter.activity, adapter.activity.getString(R.string.text1266), deleteHint,
				new EducationDeleteConfirmListener(this));
		((ProjectListActivity) adapter.activity).myDialog.show();
		// Returning true consumes the long press so it is not also handled as a click.
		return true;
	}
}
