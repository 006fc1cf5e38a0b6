/*
 * Receives a location fix from MyApplication. A usable fix is copied into the application object
 * and shared preferences, the location client is stopped, and the push registration ID is uploaded
 * with the coordinates and user id. An unusable fix instead calls the activity's failure callback.
 * Both paths call updateLocationState, so the activity is notified either way.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;

import dy.activity.MyApplication;
import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.dz.PositionDetailsActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class PositionGpsListener implements MyApplication.OnGetGpsData{
    final PositionDetailsActivity activity;

    public PositionGpsListener(PositionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetData(BDLocation location) {
        // A null location, or a latitude or longitude equal to Double.MIN_VALUE, counts as
        // unusable.
        if (location != null && location.getLatitude() != Double.MIN_VALUE && location.getLongitude() != Double.MIN_VALUE) {
            //收到可用地址，停止定位
            activity.getApp(activity).curLat = location.getLatitude();
            activity.getApp(activity).curLng = location.getLongitude();
            if (activity.getLocationClient(activity) != null && activity.getLocationClient(activity).isStarted()) {
                activity.getLocationClient(activity).stop();
            }
            // Coordinates are stored as decimal strings, e.g. 31.23 becomes "31.23".
            SharedPreferenceUtil.putInfoString(activity, "curLat", activity.getApp(activity).curLat+"");
            SharedPreferenceUtil.putInfoString(activity, "curLng", activity.getApp(activity).curLng+"");
            Log.i("aab", "app.curLat = " + activity.getApp(activity).curLat);
            Log.i("aab", "app.curLng = " + activity.getApp(activity).curLng);

            //上传push标识、经纬度
            activity.updateLocationState(activity);
            String pushid = JPushInterface.getRegistrationID(activity);
            LinkedHashMap< String , String> pushid_params = new LinkedHashMap<String , String>();
            pushid_params.put("push_id", pushid);
            pushid_params.put("platform", "android");
            pushid_params.put("lat", activity.getApp(activity).curLat + "");
            pushid_params.put("lng", activity.getApp(activity).curLng + "");
            // uid is read from the dz_uid preference, the same key CheckCodeSuccessHandler writes.
            pushid_params.put("uid", SharedPreferenceUtil.getInfoString(activity, "dz_uid"));
            // The reply goes to a plain new Handler, so nothing here reacts to it.
            CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/FastRecruit/updatePushInfo", pushid_params, activity, new Handler(),  BaseBean.class);
            // The address is saved only when the fix carries one; otherwise the stored value
            // stays.
            if (location.getAddrStr() != null) {
                SharedPreferenceUtil.putInfoString(activity, "address", location.getAddrStr() + "");
            }
        } else {
            activity.updateLocationState(activity);
            Log.i("aab", "app.curLat = null");
            Log.i("aab", "app.curLng = null");
            activity.onLocationFailed(activity);
        }
    }
}
