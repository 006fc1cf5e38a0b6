/*
 * On every map frame drawn, logs and copies the map's current center (status.target) into the
 * activity's current location, which SelectLocateMapTouchListener uses as the nearby-search
 * center.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

import dy.dz.SelectLocateActivity;

import javax.microedition.khronos.opengles.GL10;

public class SelectLocateMapDrawListener implements BaiduMap.OnMapDrawFrameCallback{
	final SelectLocateActivity activity;
	public SelectLocateMapDrawListener(SelectLocateActivity selectLocateActivity) {
		activity=selectLocateActivity;
	}

	@Override
	public void onMapDrawFrame(GL10 gl, MapStatus status) {
		Log.i("aab", "draw");
		SelectLocateActivity.setCurrentLocation(activity, status.target);
	}

}
