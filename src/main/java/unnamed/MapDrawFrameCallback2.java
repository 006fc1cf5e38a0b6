/*
 * Called by the Baidu map for each drawn frame. It copies the camera target into the activity as
 * the center point and as latitude and longitude strings, so these follow every pan.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

import dy.job.FindJobByMapActivity;

import javax.microedition.khronos.opengles.GL10;

public class MapDrawFrameCallback2 implements BaiduMap.OnMapDrawFrameCallback {
    final FindJobByMapActivity activity;

    public MapDrawFrameCallback2(FindJobByMapActivity act) {
        activity = act;
    }

    @Override
    public void onMapDrawFrame(GL10 gl10, MapStatus mapStatus) {
        FindJobByMapActivity.setCenter(activity, mapStatus.target);

        // Concatenation with an empty string gives the double's default text form, so a latitude
        // of 39.9 is stored as "39.9". The value is read back from the center just set.
        FindJobByMapActivity.setLatitude(activity, "" + FindJobByMapActivity.getCenter(activity).latitude);
        FindJobByMapActivity.setLongitude(activity, "" + FindJobByMapActivity.getCenter(activity).longitude);
    }
}
