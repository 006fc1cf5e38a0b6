/*
 * Map touch listener that acts only on finger-lift. Each ACTION_UP points the activity's shared
 * reverse-geocode option at the current center and starts a reverse geocode with it.
 */
package unnamed;

import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;

import dy.job.FindJobByMapActivity;

public class MapTouchListener implements BaiduMap.OnMapTouchListener {
    final FindJobByMapActivity activity;

    public MapTouchListener(FindJobByMapActivity aty) {
        activity = aty;
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Down and move events fall through the switch with no effect.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                FindJobByMapActivity.getReverseGeoCodeOption(activity).location(FindJobByMapActivity.getCenter(activity));
                FindJobByMapActivity.getGeoCoder(activity).reverseGeoCode(FindJobByMapActivity.getReverseGeoCodeOption(activity));
                break;
        }
    }

}
