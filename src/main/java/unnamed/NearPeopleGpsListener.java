/*
 * Location callback for the nearby-people screen. It drops a null fix or one whose latitude or
 * longitude equals Double.MIN_VALUE, and otherwise stores both coordinates in the activity's
 * location holder. When both are positive it also stops the location client and saves them, plus
 * any address, to preferences. Every fix that passes the first check then triggers loadNearPeople,
 * even when nothing was saved.
 */
package unnamed;

import com.baidu.location.BDLocation;

import dy.activity.MyApplication;
import dy.dz.NearPeopleListActivity;
import dy.util.SharedPreferenceUtil;

public class NearPeopleGpsListener implements MyApplication.OnGetGpsData {
    final NearPeopleListActivity activity;

    public NearPeopleGpsListener(NearPeopleListActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取位置
     */
    @Override
    public void onGetData(BDLocation location) {
        // Double.MIN_VALUE is the smallest positive double, not zero, so a coordinate of exactly
        // 0.0 passes this check.
        if (null == location ||
                location.getLatitude() == Double.MIN_VALUE ||
                location.getLongitude() == Double.MIN_VALUE) {
            return;
        }
        NearPeopleListActivity.getLocationHolder(activity).curLat = location.getLatitude();
        NearPeopleListActivity.getLocationHolder(activity).curLng = location.getLongitude();

        // Only positive pairs are saved: 31.2 and 121.5 are stored, while a negative longitude
        // skips saving but still reloads below.
        if (NearPeopleListActivity.getLocationHolder(activity).curLat > 0) {
            if (NearPeopleListActivity.getLocationHolder(activity).curLng > 0) {
                // Stops the client once a usable fix is stored; the null and isStarted checks skip
                // this when the client is absent or already stopped.
                if (null != activity.mLocationClient && activity.mLocationClient.isStarted()) {
                    activity.mLocationClient.stop();
                }
                // Numbers are saved as text through string concatenation, e.g. 31.2 becomes
                // "31.2".
                SharedPreferenceUtil.putInfoString(activity, "curLat", NearPeopleListActivity.getLocationHolder(activity).curLat + "");
                SharedPreferenceUtil.putInfoString(activity, "curLng", NearPeopleListActivity.getLocationHolder(activity).curLng + "");
                if (null != location.getAddrStr()) {
                    SharedPreferenceUtil.putInfoString(activity, "address", location.getAddrStr() + "");
                }
            }
        }
        NearPeopleListActivity.loadNearPeople(activity);
    }
}
