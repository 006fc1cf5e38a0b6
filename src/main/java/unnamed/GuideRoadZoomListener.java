/*
 * Click listener that recenters the map on the activity's stored latitude and longitude and
 * switches the location button to its active icon.
 */
package unnamed;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

import dy.job.GuideRoadActivity;

public class GuideRoadZoomListener implements View.OnClickListener {

    final GuideRoadActivity activity;

    public GuideRoadZoomListener(GuideRoadActivity guideRoadActivity) {
        activity = guideRoadActivity;
    }

    @Override
    public void onClick(View v) {
        GuideRoadActivity.getLocationButton(activity).setImageResource(R.drawable.gps_icon);
        // Double.valueOf turns the stored coordinates into numbers for a LatLng, which newLatLng
        // wraps in an update that setMapStatus then applies.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newLatLng(new LatLng(Double.valueOf(GuideRoadActivity.getLatitude(activity)), Double.valueOf(GuideRoadActivity.getLongitude(activity))));
        GuideRoadActivity.getBaiduMap(activity).setMapStatus(mapStatusUpdate);

    }

}
