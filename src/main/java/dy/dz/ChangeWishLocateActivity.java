/*
 * Lets the user pick a place near the saved current position. Each edit of the search box runs a
 * nearby place search around that point, and the reply fills a list. Tapping a row returns that
 * place's name and coordinates as the activity result. The places list and the adapter rows are
 * rebuilt together, so a row's position indexes the matching place.
 */
package dy.dz;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import dy.job.BaseActivity;
import dy.job.R;
import dy.util.SharedPreferenceUtil;

/**
 * Picks the wished interview place: places near the saved position matching the search box; the
 * tapped one goes back as address, lat and lng.
 */
public class ChangeWishLocateActivity extends BaseActivity implements OnGetPoiSearchResultListener {
    private PoiSearch poiSearch;
    /**
     * Search center: the saved curLat/curLng position, or a fixed fallback point when either is
     * empty. A saved value that is not a number makes Double.parseDouble throw in init.
     */
    private LatLng center;
    /**
     * Holds the places behind the list rows, in the same order as the rows. onGetPoiResult
     * rebuilds both in one loop, which is why onItemClick can index this list by row position.
     */
    private final List<PoiInfo> places = new ArrayList<PoiInfo>();
    private ArrayAdapter<String> adapter;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_change_wish_locate);
    }

    @Override
    public void init() {
        String lat = SharedPreferenceUtil.getInfoString(this, "curLat");
        String lng = SharedPreferenceUtil.getInfoString(this, "curLng");
        center = TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng) ? new LatLng(39.915, 116.404)
                : new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = (ListView) findViewById(R.id.wish_locate_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiInfo p = places.get(position);
                Intent data = new Intent();
                data.putExtra("address", p.name);
                // The coordinates go back as decimal strings built by concatenation, not as double
                // extras, so a receiver must read them with getStringExtra.
                data.putExtra("lat", p.location.latitude + "");
                data.putExtra("lng", p.location.longitude + "");
                setResult(RESULT_OK, data);
                finish();
            }
        });
        final EditText search = (EditText) findViewById(R.id.wish_locate_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank or whitespace-only box sends no search, so the last results stay listed.
                // Any other edit sends a new search.
                String keyword = s.toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    // Asks only for the first page: at most 20 places within a 5000 radius of
                    // center. The reply arrives in onGetPoiResult.
                    poiSearch.searchNearby(new PoiNearbySearchOption().location(center).keyword(keyword).radius(5000).pageCapacity(20));
                }
            }
        });
        findViewById(R.id.wish_locate_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null reply, or one with no places, empties the list rather than keeping the old
        // results.
        places.clear();
        if (result != null && result.getAllPoi() != null) {
            places.addAll(result.getAllPoi());
        }
        adapter.clear();
        for (PoiInfo p : places) {
            // Each row shows the name and the address on two lines.
            adapter.add(p.name + "\n" + p.address);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
    }

    @Override
    protected void onDestroy() {
        // Releases the search object created in init before the base teardown runs.
        poiSearch.destroy();
        super.onDestroy();
    }
}
