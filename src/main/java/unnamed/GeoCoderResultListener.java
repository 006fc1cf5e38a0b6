/*
 * Receives Baidu geocoder results for the map job-search screen. A forward geocode result pans the
 * map to the found location, shows its address and reloads nearby jobs. A reverse geocode result
 * only shows the address and reloads nearby jobs. A null or failed result of either kind is logged
 * and changes nothing on screen.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import dy.job.FindJobByMapActivity;

public class GeoCoderResultListener implements OnGetGeoCoderResultListener {
    final FindJobByMapActivity activity;

    public GeoCoderResultListener(FindJobByMapActivity act) {
        activity = act;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // The null test comes first, so error is never read from a missing result. Any error code
        // other than NO_ERROR counts as a failure.
        if (geoCodeResult != null
                && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            Log.i("aab", "geoCodeResult.getAddress() = "
                    + geoCodeResult.getAddress());
            // The update targets the geocoded LatLng, and animateMapStatus moves the map there
            // with an animation rather than a jump.
            MapStatusUpdate u = MapStatusUpdateFactory
                    .newLatLng(geoCodeResult.getLocation());
            FindJobByMapActivity.getBaiduMap(activity).animateMapStatus(u);
            FindJobByMapActivity.getAddressView(activity).setText(geoCodeResult.getAddress());
            FindJobByMapActivity.loadNearbyJobs(activity);
        } else {
            Log.i("aab", "geoCodeResult.getAddress() = null");
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // The same null-then-error test as the forward case applies here.
        if (reverseGeoCodeResult != null
                && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            Log.i("aab", "reverseGeoCodeResult.getAddress() = "
                    + reverseGeoCodeResult.getAddress());
            // Unlike the forward case, the map is not moved. Only the address label changes before
            // nearby jobs are reloaded.
            FindJobByMapActivity.getAddressView(activity).setText(
                    reverseGeoCodeResult.getAddress());
            FindJobByMapActivity.loadNearbyJobs(activity);
        } else {
            Log.i("aab", "reverseGeoCodeResult.getAddress() = null");
        }
    }
}
