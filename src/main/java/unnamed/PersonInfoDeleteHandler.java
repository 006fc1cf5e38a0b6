/*
 * Receives the delete reply for an education item. On success it removes the row at the stored
 * delete position from the response list and refreshes the adapter. If the list is then empty, it
 * installs a placeholder adapter and removes the footer. On failure it only shows a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.bean.EducationListItem;
import dy.job.PersonInfoListActivity;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoDeleteHandler extends Handler {
	final PersonInfoListActivity activity;

	public PersonInfoDeleteHandler(PersonInfoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		BaseBean msgBean = (BaseBean) msg.obj;
		if (msgBean.success == 1) {
			MentionUtil.showToast(activity, activity.getString(R.string.text1114));
			// This uses the position saved by DeleteEducationClickListener, which must still be a
			// valid index into list.
			PersonInfoListActivity.getEducationListResp(activity).list.remove(PersonInfoListActivity.getDeletePosition(activity));
			PersonInfoListActivity.getEducationAdapter(activity).notifyDataSetChanged();
			if (PersonInfoListActivity.getEducationListResp(activity).list.size() <= 0) {
				// One item with a null education_id makes EducationListAdapter show its newView
				// row.
				List<EducationListItem> emptyList = new ArrayList<EducationListItem>();
				EducationListItem emptyY = new EducationListItem();
				emptyY.education_id = null;
				emptyList.add(emptyY);

				PersonInfoListActivity
						.setEducationAdapter(activity, new EducationListAdapter(activity, activity, R.layout.education_list_item_y, emptyList));
				PersonInfoListActivity.getListView(activity).setAdapter(PersonInfoListActivity.getEducationAdapter(activity));
				// The flag is cleared along with the removal, so the footer is removed at most
				// once.
				if (PersonInfoListActivity.isFooterAdded(activity)) {
					PersonInfoListActivity.setFooterAdded(activity, false);
					PersonInfoListActivity.getListView(activity).removeFooterView(PersonInfoListActivity.getFooterView(activity));
				}
			}

		} else {
			MentionUtil.showToast(activity, activity.getString(R.string.text1113));
		}
	}
}
