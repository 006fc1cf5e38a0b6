/*
 * Handles a tap on a real place row. It records the row index as pending and the place's location
 * as current, and sets the activity's setting flag. It then marks only this entry as selected
 * across the shared list, redraws the list, and moves the map's location marker to the place.
 */
package unnamed;

import android.view.View;

import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import dy.bean.MyPoiInfo;
import dy.dz.SelectLocateActivity;

import java.util.Iterator;

class PoiItemClickListener implements View.OnClickListener
{
	final PoiInfoAdapter adapter;
	final int position;
	final MyPoiInfo info;

	PoiItemClickListener(PoiInfoAdapter poiinfoadapter,int position,MyPoiInfo info)
	{
		adapter = poiinfoadapter;
		this.position=position;
		this.info=info;
	}

	public void onClick(View view)
	{
		SelectLocateActivity.setPendingIndex(adapter.activity, position);
		SelectLocateActivity.setCurrentLocation(adapter.activity, info.info.location);
		// With this flag on, SelectLocatePoiResultListener.onGetPoiResult skips the next search
		// reply and then clears the flag.
		SelectLocateActivity.setSetting(adapter.activity, true);
		Iterator iterator = SelectLocateActivity.getPoiList(adapter.activity).iterator();
		while (iterator.hasNext())
		{
			((MyPoiInfo) iterator.next()).isSelect = false;
		}
		info.isSelect = true;
		SelectLocateActivity.getPoiAdapter(adapter.activity).notifyDataSetChanged();
		LatLng latlng = info.info.location;
		MyLocationData mylocationdata = (new MyLocationData.Builder()).direction(100F).latitude(latlng.latitude).longitude(latlng.longitude).build();
		SelectLocateActivity.setLocationData(adapter.activity, mylocationdata);
		SelectLocateActivity.getBaiduMap(adapter.activity).setMyLocationData(SelectLocateActivity.getLocationData(adapter.activity));
	}
}
