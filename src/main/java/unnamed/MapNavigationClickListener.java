/*
 * Starts route navigation in the map app chosen in the dialog. Based on the app's package name, it
 * builds one of two URIs from the activity's current position, the destination coordinates and
 * both place names. It then starts that intent and dismisses the dialog. Place names go through
 * escapeName so they cannot break the URI's parameter structure.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import dy.bean.MapInfo;
import dy.job.GuideRoadActivity;

import java.net.URISyntaxException;

/**
 * 点击地图应用后启动对应的导航
 * 
 *
 */
class MapNavigationClickListener implements View.OnClickListener {
	final MapInfo mapInfo;
	final MapInfoAdapter adapter;

	MapNavigationClickListener(MapInfoAdapter adapter, MapInfo mapInfo) {
		this.adapter = adapter;
		this.mapInfo = mapInfo;
	}

	@Override
	public void onClick(View v) {
		// Origin and destination coordinates are logged under the aab tag before any launch.
		Log.i("aab", "lat = " + GuideRoadActivity.getLat(adapter.activity));
		Log.i("aab", "lng = " + GuideRoadActivity.getLng(adapter.activity));
		Log.i("aab", "curLat = " + GuideRoadActivity.getCurLat(adapter.activity));
		Log.i("aab", "curLng = " + GuideRoadActivity.getCurLng(adapter.activity));
		// This branch builds an intent: URI whose fragment names the bdapp scheme and the target
		// package. Intent.getIntent parses it into an intent for that package with origin
		// latlng:curLat,curLng plus a name, destination latlng:lat,lng plus a name, and transit
		// mode.
		if (TextUtils.equals(mapInfo.packageName, "com.baidu.BaiduMap")) {// 调用百度
			try {
				StringBuilder builder = new StringBuilder();
				builder.append("intent://map/direction?origin=latlng:");
				builder.append(GuideRoadActivity.getCurLat(adapter.activity));
				builder.append(',');
				builder.append(GuideRoadActivity.getCurLng(adapter.activity));
				builder.append('|');
				builder.append("name:");
				builder.append(escapeName(GuideRoadActivity.getOriginName(adapter.activity)));
				builder.append('&');
				builder.append("destination=latlng:");
				builder.append(GuideRoadActivity.getLat(adapter.activity));
				builder.append(',');
				builder.append(GuideRoadActivity.getLng(adapter.activity));
				builder.append('|');
				builder.append("name:");
				builder.append(escapeName(GuideRoadActivity.getDestName(adapter.activity)));
				builder.append('&');
				builder.append("mode=transit&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
				Intent intent = Intent.getIntent(builder.toString());
				adapter.activity.startActivity(intent);
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		} else if (TextUtils.equals(mapInfo.packageName, "com.autonavi.minimap")) {
			StringBuilder builder = new StringBuilder();
			builder.append("androidamap://route?");
			builder.append("sourceApplication=softname");
			builder.append("&slat=" + GuideRoadActivity.getCurLat(adapter.activity));
			builder.append("&slon=" + GuideRoadActivity.getCurLng(adapter.activity));
			builder.append("&sname=" + escapeName(GuideRoadActivity.getOriginName(adapter.activity)));
			builder.append("&dlat=" + GuideRoadActivity.getLat(adapter.activity));
			builder.append("&dlon=" + GuideRoadActivity.getLng(adapter.activity));
			builder.append("&dname=" + escapeName(GuideRoadActivity.getDestName(adapter.activity)));
			builder.append("&dev=0&m=0&t=1");
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(builder.toString()));
			// setPackage limits the VIEW intent to this one app.
			intent.setPackage("com.autonavi.minimap");
			adapter.activity.startActivity(intent);
		}
		// This runs after either branch, and also when the package matches neither branch or URI
		// parsing failed.
		GuideRoadActivity.getMapDialog(adapter.activity).dismiss();
	}

	// Escapes only the characters that split or end the URI's parameters; Chinese text stays as it is.
	private static String escapeName(String name) {
		StringBuilder escaped = new StringBuilder();
		// String.valueOf turns a null name into the text null instead of failing. Each of %, &, #,
		// |, + and space is percent-encoded by Uri.encode, so A&B #1 becomes A%26B%20%231.
		for (char c : String.valueOf(name).toCharArray()) {
			escaped.append("%&#|+ ".indexOf(c) < 0 ? String.valueOf(c) : Uri.encode(String.valueOf(c)));
		}
		return escaped.toString();
	}
}
