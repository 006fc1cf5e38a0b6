/*
 * Returns the tapped city to the caller: the city name and id go into extras, result code 22 is
 * set, and the activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import dy.bean.CityListItemDetail;
import dy.job.HotCityActivity;

/**
 * 热门城市选择后返回所选城市
 * 
 *
 */
public class HotCityItemClickListener implements AdapterView.OnItemClickListener {

	final HotCityActivity activity;

	public HotCityItemClickListener(HotCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The item is read from the parent's own adapter at the given position, so the lookup
		// matches whatever adapter the list view reports.
		CityListItemDetail item = (CityListItemDetail) parent.getAdapter().getItem(position);
		intent.putExtra("selectCityName", item.city);
		intent.putExtra("selectCityId", item.city_id);
		activity.setResult(22, intent);
		activity.finish();
	}

}
