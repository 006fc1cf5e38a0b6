/*
 * Starts a nearby POI search each time the user lifts a finger off the map, centered on the point
 * that MapDrawFrameCallback last stored. It fills the activity's shared nearby search option,
 * sends the search, and then marks the activity as being in nearby-search mode. SearchTextWatcher
 * fills the same option in the same way when the search text is cleared.
 */
package unnamed;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;

import dy.dz.CreatMerchantByLocateActivity;

public class MapTouchSearchListener implements BaiduMap.OnMapTouchListener {

    final CreatMerchantByLocateActivity activity;

    public MapTouchSearchListener(CreatMerchantByLocateActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent event) {
        switch (event.getAction()){
            // Only the finger lift starts a search, so a drag searches once at its end and not on
            // every move event.
            case MotionEvent.ACTION_UP:
                CreatMerchantByLocateActivity.getNearbySearchOption(activity).location(CreatMerchantByLocateActivity.getMapCenter(activity));
                // The user's search keyword is used when it is set; otherwise the activity's
                // default keyword is used.
                if (!TextUtils.isEmpty(CreatMerchantByLocateActivity.getSearchKeyword(activity))) {
                    CreatMerchantByLocateActivity.getNearbySearchOption(activity).keyword(CreatMerchantByLocateActivity.getSearchKeyword(activity));
                } else {
                    CreatMerchantByLocateActivity.getNearbySearchOption(activity).keyword(CreatMerchantByLocateActivity.getDefaultKeyword(activity));
                }
                CreatMerchantByLocateActivity.getNearbySearchOption(activity).pageNum(CreatMerchantByLocateActivity.getPageNum(activity));
                // Results cover a radius of 5000 around the center, at 20 per page, starting from
                // the activity's current page number.
                CreatMerchantByLocateActivity.getNearbySearchOption(activity).radius(5000);
                CreatMerchantByLocateActivity.getNearbySearchOption(activity).pageCapacity(20);
                CreatMerchantByLocateActivity.getPoiSearch(activity).searchNearby(CreatMerchantByLocateActivity.getNearbySearchOption(activity));
                CreatMerchantByLocateActivity.setNearbySearching(activity, true);
                break;
            default:
                break;
        }
    }
}
