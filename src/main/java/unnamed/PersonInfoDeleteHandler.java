package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.bean.EducationListItem;
import dy.job.PersonInfoListActivity;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the delete response; msg.obj must be a BaseBean.
 */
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
			PersonInfoListActivity.a(activity).list.remove(PersonInfoListActivity.h(activity));
			PersonInfoListActivity.e(activity).notifyDataSetChanged();
			// Once the last entry is gone, the adapter is replaced with a single placeholder row
			// with a null education_id, so the list is never left empty.
			if (PersonInfoListActivity.a(activity).list.size() <= 0) {
				List<EducationListItem> emptyList = new ArrayList<EducationListItem>();
				EducationListItem emptyY = new EducationListItem();
				emptyY.education_id = null;
				emptyList.add(emptyY);

				PersonInfoListActivity
						.a(activity, new EducationListAdapter(activity, activity, R.layout.education_list_item_y, emptyList));
				PersonInfoListActivity.b(activity).setAdapter(PersonInfoListActivity.e(activity));
				if (PersonInfoListActivity.f(activity)) {
					PersonInfoListActivity.a(activity, false);
					PersonInfoListActivity.b(activity).removeFooterView(PersonInfoListActivity.g(activity));
				}
			}

		} else {
			// On failure only a toast is shown and the list is left as it was.
			MentionUtil.showToast(activity, activity.getString(R.string.text1113));
		}
	}
}
