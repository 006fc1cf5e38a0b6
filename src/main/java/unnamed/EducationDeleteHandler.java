/*
 * Handles the delete reply. On success 1 it removes the stored row from the activity's list and
 * refreshes the adapter. If that leaves the list empty, it swaps in a one-item placeholder adapter
 * and drops the footer. Any other success value only shows a failure toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.bean.EducationListItem;
import dy.job.ProjectListActivity;
import dy.util.MentionUtil;

import java.util.ArrayList;

/**
 * 删除项目经验
 */
public class EducationDeleteHandler extends Handler {

	final ProjectListActivity activity;

	public EducationDeleteHandler(ProjectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		BaseBean baseBean = (BaseBean) msg.obj;
		if (baseBean.success == 1) {
			MentionUtil.showToast(activity, activity.getString(R.string.text1114));
			// Uses the position saved by EducationDeleteConfirmListener; list.remove(int) shifts
			// later rows up by one.
			ProjectListActivity.getEducationListResp(activity).list.remove(ProjectListActivity.getDeletePosition(activity));
			ProjectListActivity.getEducationAdapter(activity).notifyDataSetChanged();
			if (ProjectListActivity.getEducationListResp(activity).list.size() <= 0) {
				// The placeholder item has no education_id, which EducationListAdapter2 renders as
				// the add-entry layout.
				ArrayList<EducationListItem> educationListItems = new ArrayList<EducationListItem>();
				EducationListItem educationListItem = new EducationListItem();
				educationListItem.education_id = null;
				educationListItems.add(educationListItem);
				ProjectListActivity.setEducationAdapter(activity, new EducationListAdapter2(activity,activity, R.layout.project_list_item, educationListItems));
				ProjectListActivity.getListView(activity).setAdapter(ProjectListActivity.getEducationAdapter(activity));
				// The flag guards removeFooterView so the footer is removed at most once and the
				// flag stays in step with the list.
				if (ProjectListActivity.isFooterAdded(activity)) {
					ProjectListActivity.setFooterAdded(activity, false);
					ProjectListActivity.getListView(activity).removeFooterView(ProjectListActivity.getFooterView(activity));
				}

			}
		} else {
			MentionUtil.showToast(activity, activity.getString(R.string.text1113));
		}
	}
}
