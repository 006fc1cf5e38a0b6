/*
 * On click, takes the entry at the activity's selected index, stores its coordinates on the
 * activity as strings, and starts a POI detail search by its uid.
 * SelectLocatePoiResultListener.onGetPoiDetailResult then handles the reply. A negative index or
 * an empty list shows a toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;

import dy.bean.MyPoiInfo;
import dy.dz.SelectLocateActivity;

public class SelectLocateDetailClickListener implements View.OnClickListener {
	final SelectLocateActivity activity;
	public SelectLocateDetailClickListener(SelectLocateActivity selectLocateActivity) {
		activity=selectLocateActivity;
	}

	@Override
	public void onClick(View v) {
			if (SelectLocateActivity.getSelectedIndex(activity) < 0 || SelectLocateActivity.getPoiList(activity).size() <= 0) {
				Toast.makeText(activity, "请选择一个门店", Toast.LENGTH_SHORT).show();
				return;
			}
			MyPoiInfo myPoiInfo = (MyPoiInfo) SelectLocateActivity.getPoiList(activity).get(
					SelectLocateActivity.getSelectedIndex(activity));
			PoiInfo poiInfo = myPoiInfo.info;
			// Appending to "" turns the double into its decimal string, so 39.9 becomes "39.9".
			SelectLocateActivity.setLatitude(activity, poiInfo.location.latitude+"");
			SelectLocateActivity.setLongitude(activity, poiInfo.location.longitude+"");
			PoiDetailSearchOption option = new PoiDetailSearchOption();
			option.poiUid(poiInfo.uid);
			SelectLocateActivity.getPoiSearch(activity).searchPoiDetail(option);
	}
}
