/*
 * When a touch on the map ends (ACTION_UP), runs a nearby search around the activity's current
 * location and marks the activity as loading. The keyword is the search keyword if one is set,
 * otherwise the default one, and the search uses the activity's page number, radius 5000 and 20
 * results per page. Other touch actions do nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;

import dy.dz.SelectLocateActivity;

public class SelectLocateMapTouchListener implements BaiduMap.OnMapTouchListener{
	final SelectLocateActivity activity;
	public SelectLocateMapTouchListener(SelectLocateActivity selectLocateActivity) {
		activity=selectLocateActivity;
	}

	@Override
	public void onTouch(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				// The current location is the center last stored by SelectLocateMapDrawListener,
				// so the search uses where the map was when the finger lifted.
				SelectLocateActivity.getNearbyOption(activity).location(SelectLocateActivity.getCurrentLocation(activity));
				if (!TextUtils.isEmpty(SelectLocateActivity.getSearchKeyword(activity))) {
					SelectLocateActivity.getNearbyOption(activity).keyword(SelectLocateActivity.getSearchKeyword(activity));
				} else {
					SelectLocateActivity.getNearbyOption(activity).keyword(SelectLocateActivity.getDefaultKeyword(activity));
				}
				SelectLocateActivity.getNearbyOption(activity).pageNum(SelectLocateActivity.getPageNum(activity));
				SelectLocateActivity.getNearbyOption(activity).radius(5000);
				SelectLocateActivity.getNearbyOption(activity).pageCapacity(20);
				SelectLocateActivity.getPoiSearch(activity).searchNearby(SelectLocateActivity.getNearbyOption(activity));
				SelectLocateActivity.setLoading(activity, true);
				break;
		}
	}

}
