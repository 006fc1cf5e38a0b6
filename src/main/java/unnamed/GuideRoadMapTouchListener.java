/*
 * Map touch listener that switches the activity's location button back to its normal icon whenever
 * the map is touched. This undoes the active icon that the zoom listener sets when it recenters
 * the map.
 */
package unnamed;

import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;

import dy.job.GuideRoadActivity;

public class GuideRoadMapTouchListener implements BaiduMap.OnMapTouchListener {

    final GuideRoadActivity activity;

    public GuideRoadMapTouchListener(GuideRoadActivity guideRoadActivity) {
        activity = guideRoadActivity;
    }

    @Override
    public void onTouch(MotionEvent event) {
        GuideRoadActivity.getLocationButton(activity).setImageResource(R.drawable.gps_normal_icon);
    }

}
