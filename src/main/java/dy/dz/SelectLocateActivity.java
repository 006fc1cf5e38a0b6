/*
 * Picks a place for a store from a Baidu map and a list of nearby points of interest. init centres
 * the map on the stored "curLat"/"curLng" (or on fixed coordinates) and creates the PoiSearch
 * whose results go to SelectLocatePoiResultListener. It also wires the map touch, map frame,
 * search text and button listeners, which reach this state through the static getters and setters.
 * loadMorePois builds each nearby search from currentLocation, the keyword and pageNum, and
 * loading tells the result side whether to start the list afresh. The map view follows the
 * activity's resume, pause and destroy.
 */
package dy.dz;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;

import dy.bean.MyPoiInfo;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.SharedPreferenceUtil;
import unnamed.PoiInfoAdapter;
import unnamed.SelectLocateCloseClickListener;
import unnamed.SelectLocateDetailClickListener;
import unnamed.SelectLocateMapDrawListener;
import unnamed.SelectLocateMapTouchListener;
import unnamed.SelectLocatePoiResultListener;
import unnamed.SelectLocateSearchTextWatcher;

/**
 * Picks a store's place: places near the map centre (or matching the search box), a page at a
 * time; the chosen place's details go back with result code 2.
 */
public class SelectLocateActivity extends BaseActivity {
    private BaiduMap baiduMap;
    private LatLng currentLocation;
    private MyLocationData locationData;
    /**
     * One option object is reused and rewritten for every search, so loadMorePois sets each of its
     * fields again on every call.
     */
    private final PoiNearbySearchOption nearbyOption = new PoiNearbySearchOption();
    private PoiSearch poiSearch;
    private PoiInfoAdapter poiAdapter;
    /**
     * The list behind the adapter; whether it is empty decides in loadMorePois if the page number
     * moves on.
     */
    private final ArrayList<MyPoiInfo> poiList = new ArrayList<MyPoiInfo>();
    private ListView poiListView;
    private View emptyView;
    private EditText searchInput;
    private String searchKeyword = "";
    private String searchText = "";
    /**
     * Searched when the user has typed no keyword.
     */
    private final String defaultKeyword = "门店";
    /** The page the last search asked for. */
    private int pageNum;
    /** The tapped place, -1 when none. */
    private int selectedIndex = -1;
    /** The next result starts a fresh list. */
    private boolean loading;
    private boolean setting;
    private String latitude;
    private String longitude;

    public static BaiduMap getBaiduMap(SelectLocateActivity a) {
        return a.baiduMap;
    }

    public static LatLng getCurrentLocation(SelectLocateActivity a) {
        return a.currentLocation;
    }

    public static LatLng setCurrentLocation(SelectLocateActivity a, LatLng v) {
        return a.currentLocation = v;
    }

    public static MyLocationData getLocationData(SelectLocateActivity a) {
        return a.locationData;
    }

    public static MyLocationData setLocationData(SelectLocateActivity a, MyLocationData v) {
        return a.locationData = v;
    }

    public static PoiNearbySearchOption getNearbyOption(SelectLocateActivity a) {
        return a.nearbyOption;
    }

    public static PoiSearch getPoiSearch(SelectLocateActivity a) {
        return a.poiSearch;
    }

    public static PoiInfoAdapter getPoiAdapter(SelectLocateActivity a) {
        return a.poiAdapter;
    }

    public static PoiInfoAdapter setPoiAdapter(SelectLocateActivity a, PoiInfoAdapter v) {
        return a.poiAdapter = v;
    }

    public static ArrayList<MyPoiInfo> getPoiList(SelectLocateActivity a) {
        return a.poiList;
    }

    public static ListView getPoiListView(SelectLocateActivity a) {
        return a.poiListView;
    }

    public static View getEmptyView(SelectLocateActivity a) {
        return a.emptyView;
    }

    public static EditText getSearchInput(SelectLocateActivity a) {
        return a.searchInput;
    }

    public static String getSearchKeyword(SelectLocateActivity a) {
        return a.searchKeyword;
    }

    public static String setSearchKeyword(SelectLocateActivity a, String v) {
        return a.searchKeyword = v;
    }

    public static String getSearchText(SelectLocateActivity a) {
        return a.searchText;
    }

    public static String setSearchText(SelectLocateActivity a, String v) {
        return a.searchText = v;
    }

    public static String getDefaultKeyword(SelectLocateActivity a) {
        return a.defaultKeyword;
    }

    public static int getPageNum(SelectLocateActivity a) {
        return a.pageNum;
    }

    public static int getCurrentPageNum(SelectLocateActivity a) {
        return a.pageNum;
    }

    /** Callers reset the page with it when the list is cleared. */
    public static int setSelectedIndex(SelectLocateActivity a, int v) {
        // Stores v into pageNum, not selectedIndex, and returns it; the tapped row is written by
        // setPendingIndex.
        return a.pageNum = v;
    }

    public static int getSelectedIndex(SelectLocateActivity a) {
        return a.selectedIndex;
    }

    public static int setPendingIndex(SelectLocateActivity a, int v) {
        return a.selectedIndex = v;
    }

    public static boolean isRefreshing(SelectLocateActivity a) {
        return a.loading;
    }

    public static boolean setLoading(SelectLocateActivity a, boolean v) {
        return a.loading = v;
    }

    public static boolean isSetting(SelectLocateActivity a) {
        return a.setting;
    }

    public static boolean setSetting(SelectLocateActivity a, boolean v) {
        return a.setting = v;
    }

    public static String setLatitude(SelectLocateActivity a, String v) {
        return a.latitude = v;
    }

    public static String setLongitude(SelectLocateActivity a, String v) {
        return a.longitude = v;
    }

    /** Searches the next page; on an emptied list, the first page. */
    public static void loadMorePois(SelectLocateActivity a) {
        // Only a list that already holds results advances the page. With an empty list, for
        // example right after pageNum is reset to 0, page 0 is asked again; after a first page of
        // up to 20 arrives, the next call asks for page 1.
        if (!a.poiList.isEmpty()) {
            a.pageNum++;
        }
        // Cleared here so the coming result is appended; a caller wanting a fresh list sets the
        // flag again after this call returns.
        a.loading = false;
        a.nearbyOption.location(a.currentLocation);
        a.nearbyOption.keyword(TextUtils.isEmpty(a.searchKeyword) ? a.defaultKeyword : a.searchKeyword);
        a.nearbyOption.pageNum(a.pageNum);
        a.nearbyOption.radius(5000);
        a.nearbyOption.pageCapacity(20);
        // The search runs asynchronously, and its result arrives on SelectLocatePoiResultListener.
        a.poiSearch.searchNearby(a.nearbyOption);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_select_locate);
    }

    @Override
    public void init() {
        MapView mapView = (MapView) findViewById(R.id.select_locate_map);
        baiduMap = mapView.getMap();
        poiListView = (ListView) findViewById(R.id.select_locate_list);
        emptyView = findViewById(R.id.select_locate_empty);
        searchInput = (EditText) findViewById(R.id.select_locate_search);
        // The search object and its listener must exist before loadMorePois runs at the end of
        // init.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new SelectLocatePoiResultListener(this));
        // Parsing assumes the stored strings are numbers; a non-numeric value makes init throw
        // NumberFormatException.
        String lat = SharedPreferenceUtil.getInfoString(this, "curLat");
        String lng = SharedPreferenceUtil.getInfoString(this, "curLng");
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            currentLocation = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } else {
            // When either stored string is empty, these fixed coordinates centre the map and the
            // first search instead.
            currentLocation = new LatLng(39.915, 116.404);
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(currentLocation));
        baiduMap.setOnMapTouchListener(new SelectLocateMapTouchListener(this));
        baiduMap.setOnMapDrawFrameCallback(new SelectLocateMapDrawListener(this));
        searchInput.addTextChangedListener(new SelectLocateSearchTextWatcher(this));
        findViewById(R.id.select_locate_back).setOnClickListener(new SelectLocateCloseClickListener(this));
        findViewById(R.id.select_locate_confirm).setOnClickListener(new SelectLocateDetailClickListener(this));
        loading = true;
        loadMorePois(this);
        // loadMorePois resets loading to false, so it is set to true again afterwards; that makes
        // the first result start a fresh list.
        loading = true;
    }

    @Override
    protected void onResume() {
        // MapView is driven by the activity, so resume, pause and destroy are forwarded to it
        // here.
        super.onResume();
        ((MapView) findViewById(R.id.select_locate_map)).onResume();
    }

    @Override
    protected void onPause() {
        ((MapView) findViewById(R.id.select_locate_map)).onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The search is released before the map view, and super.onDestroy runs last.
        poiSearch.destroy();
        ((MapView) findViewById(R.id.select_locate_map)).onDestroy();
        super.onDestroy();
    }
}
