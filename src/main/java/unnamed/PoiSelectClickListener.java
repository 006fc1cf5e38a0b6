/*
 * Confirms the POI picked from the locate screen's result list. It stores that POI's coordinates
 * on the activity as strings, then asks the shared POI search for the POI's details, and the
 * detail result is delivered asynchronously to that search's listener.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;

import dy.dz.CreatMerchantByLocateActivity;

public class PoiSelectClickListener implements View.OnClickListener {

    final CreatMerchantByLocateActivity activity;

    public PoiSelectClickListener(CreatMerchantByLocateActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A negative selected index means nothing is chosen, and the empty-list check rejects the
        // selection once a new search has cleared the list.
        if (CreatMerchantByLocateActivity.getSelectedIndex(activity) < 0 || CreatMerchantByLocateActivity.getPoiList(activity).size() <= 0){
            Toast.makeText(activity, "请选择一个门店", Toast.LENGTH_SHORT).show();
            return;
        }

        PoiInfo info = CreatMerchantByLocateActivity.getPoiList(activity).get(CreatMerchantByLocateActivity.getSelectedIndex(activity)).info;
        // String concatenation turns each double coordinate into its default decimal text.
        CreatMerchantByLocateActivity.setLatitude(activity, info.location.latitude + "");
        CreatMerchantByLocateActivity.setLongitude(activity, info.location.longitude + "");

        PoiDetailSearchOption poiDetailSearchOption = new PoiDetailSearchOption();
        poiDetailSearchOption.poiUid(info.uid);
        CreatMerchantByLocateActivity.getPoiSearch(activity).searchPoiDetail(poiDetailSearchOption);
    }
}
