/*
 * Shows a popup-styled button as a Baidu map info window when a marker is tapped, placed above the
 * marker by shifting its screen position. Only the stored main marker gets the merchant title as
 * text; any other marker gets an empty popup, and the new window replaces the one stored on
 * MerchantLocation.
 */
package unnamed;

import android.graphics.Point;
import android.view.Gravity;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import dy.job.MerchantLocation;
import dy.util.Common;

public class MerchantMarkerClickListener implements OnMarkerClickListener {

	final MerchantLocation location;
	
	public MerchantMarkerClickListener(MerchantLocation _location) {
		location = _location;
	}

	@SuppressWarnings("deprecation")
    @Override
	public boolean onMarkerClick( Marker marker) {
		
		Button button = new Button(location.getApplicationContext());
		button.setBackgroundResource(R.drawable.popup);
		button.setGravity(Gravity.CENTER);
		button.setPadding(0, 0, 0, Common.dip2px(location, 4.0F));
		LatLng latLng = marker.getPosition();
		// 信息窗口显示在标记点上方 47 像素处
		Point p = MerchantLocation.getBaiduMap(location).getProjection().toScreenLocation(latLng);
		// Screen y grows downward, so subtracting 47 moves the anchor up before it is converted
		// back to a LatLng for the window; e.g. a marker at screen y 500 anchors at 453.
		p.y -= 47;
		LatLng llInfo = MerchantLocation.getBaiduMap(location).getProjection().fromScreenLocation(p);
		if(marker==MerchantLocation.getMarker(location)){
			button.setText("" + MerchantLocation.getTitle(location));
		}
		MerchantLocation.setInfoWindow(location, new InfoWindow(button, llInfo, -47));
		MerchantLocation.getBaiduMap(location).showInfoWindow(MerchantLocation.getInfoWindow(location));
		return true;
	}

}
