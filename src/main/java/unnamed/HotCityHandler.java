/*
 * Handles the hot-city response. On success it appends every returned city to the activity's city
 * list, builds a new HotCityAdapter over that list, sets it on the list view and enables the view.
 * On failure it shows the server error as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.HotCityListResp;
import dy.job.HotCityActivity;
import dy.util.MentionUtil;

public class HotCityHandler extends Handler {

	final HotCityActivity activity;

	public HotCityHandler(HotCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		HotCityListResp resp = (HotCityListResp) msg.obj;
		if (resp.success == 1) {
			// Entries already in the list are kept, so the new cities are added after them.
			for (int i = 0; i < resp.list.list.size(); i++) {
				HotCityActivity.getCityList(activity).add(resp.list.list.get(i));
			}
			HotCityAdapter adapter = new HotCityAdapter(activity, activity, R.layout.item_hot_city, HotCityActivity.getCityList(activity));
			HotCityActivity.getCityListView(activity).setAdapter(adapter);
			HotCityActivity.getCityListView(activity).setEnabled(true);
			HotCityActivity.getCityListView(activity).setFocusable(true);
		} else {
			MentionUtil.showToast(activity, resp.error);
		}
	}
}
