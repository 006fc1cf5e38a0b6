/*
 * Handles the education list reply by storing the response on the activity. On success it shows
 * the list and hides the empty view through showEducationList. On failure it installs a one-item
 * placeholder adapter and removes the footer if one is attached.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.EducationListItem;
import dy.bean.EducationListResp;
import dy.job.PersonInfoListActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoListLoadHandler extends Handler {
	final PersonInfoListActivity activity;

	public PersonInfoListLoadHandler(PersonInfoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The response is stored before success is checked, so the activity keeps the reply even
		// on failure. PersonInfoDeleteHandler later edits its list.
		PersonInfoListActivity.setEducationListResp(activity, (EducationListResp) msg.obj);
		if (PersonInfoListActivity.getEducationListResp(activity).success == 1) {
			PersonInfoListActivity.getListView(activity).setVisibility(View.VISIBLE);
			PersonInfoListActivity.getEmptyView(activity).setVisibility(View.GONE);
			PersonInfoListActivity.showEducationList(activity);
		} else {
			List<EducationListItem> emptyList = new ArrayList<EducationListItem>();
			EducationListItem emptyY = new EducationListItem();
			// A null id makes EducationListAdapter render this item as the add-new row.
			emptyY.education_id = null;
			emptyList.add(emptyY);

			PersonInfoListActivity.setEducationAdapter(activity,
					new EducationListAdapter(activity, activity, R.layout.education_list_item_y, emptyList));
			PersonInfoListActivity.getListView(activity).setAdapter(PersonInfoListActivity.getEducationAdapter(activity));
			// The footer is removed only while isFooterAdded(activity) is true.
			if (PersonInfoListActivity.isFooterAdded(activity)) {
				PersonInfoListActivity.setFooterAdded(activity, false);
				PersonInfoListActivity.getListView(activity).removeFooterView(PersonInfoListActivity.getFooterView(activity));
			}
		}
	}
}
