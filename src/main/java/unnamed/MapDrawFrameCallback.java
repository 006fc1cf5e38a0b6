/*
 * Keeps the locate activity's stored map center in step with the map. On every drawn frame it
 * copies the frame status's target point into the activity, and the touch and empty-text searches
 * later read that point.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

import dy.dz.CreatMerchantByLocateActivity;

import javax.microedition.khronos.opengles.GL10;

public class MapDrawFrameCallback implements BaiduMap.OnMapDrawFrameCallback {

    final CreatMerchantByLocateActivity activity;

    public MapDrawFrameCallback(CreatMerchantByLocateActivity activity){
        this.activity = activity;
    }

    @Override
    public void onMapDrawFrame(GL10 gl, MapStatus status) {
        Log.i("aab", "draw");
        CreatMerchantByLocateActivity.setMapCenter(activity, status.target);
    }
}
