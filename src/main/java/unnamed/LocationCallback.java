/*
 * Receives location fixes for the main screen, stores valid coordinates and reports them to the
 * server along with the push registration id. A fix is kept only when neither coordinate equals
 * Double.MIN_VALUE. It is saved and posted only when both coordinates are above zero. After the
 * post, the location client is stopped if it is running.
 */
package unnamed;

import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;

import dy.activity.MyApplication.OnGetGpsData;
import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.dz.DzMainActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class LocationCallback implements OnGetGpsData {

	final DzMainActivity activity;

	public LocationCallback(DzMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetData(BDLocation location) {
		if (location == null) {
			return;
		}
		if (location.getLatitude() != Double.MIN_VALUE
				&& location.getLongitude() != Double.MIN_VALUE) {
			
			// The coordinates are written to the shared location info even when the positive check
			// below fails.
			DzMainActivity.getLocationInfo(activity).curLat = location.getLatitude();
			DzMainActivity.getLocationInfo(activity).curLng = location.getLongitude();

			// Example: latitude 31.2 with longitude 121.4 passes; a longitude of -0.1 keeps the
			// in-memory values but skips saving, posting and stopping.
			if (DzMainActivity.getLocationInfo(activity).curLat > 0 && DzMainActivity.getLocationInfo(activity).curLng > 0) {
				SharedPreferenceUtil.putInfoString(activity, "curLat", ""
						+ DzMainActivity.getLocationInfo(activity).curLat);
				SharedPreferenceUtil.putInfoString(activity, "curLng",
						"" + DzMainActivity.getLocationInfo(activity).curLng);
				// A null address leaves the last saved address in place.
				if (location.getAddrStr() != null) {
					SharedPreferenceUtil.putInfoString(activity, "address",
							"" + location.getAddrStr());
				}
				// The registration id, coordinates and stored uid are sent without a progress
				// dialog; the reply goes to a new plain Handler, so nothing here reads it.
				String rid = JPushInterface.getRegistrationID(activity);
				LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
				map.put("push_id", rid);
				map.put("platform", "android");
				map.put("lat", "" + DzMainActivity.getLocationInfo(activity).curLat);
				map.put("lng", "" + DzMainActivity.getLocationInfo(activity).curLng);
				map.put("uid", SharedPreferenceUtil.getInfoString(activity, "dz_uid"));
				// 记录客户端推送ID
				CommonController.getInstance().postNoProgressDialog(
						"http://api.recruit.example/FastRecruit/updatePushInfo",
						map, activity, new Handler(),
						BaseBean.class);

				if (activity.mLocationClient != null && activity.mLocationClient.isStarted()) {
					activity.mLocationClient.stop();
				}
			}
		}
	}

}
