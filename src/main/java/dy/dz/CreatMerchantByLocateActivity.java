/*
 * Shows a Baidu map centred on the stored current position, or on a fixed point when none is
 * stored, and lists nearby places from a POI search. Each search result arrives in onGetPoiResult,
 * which either replaces or extends poiList depending on nearbySearching and then rebuilds the list
 * rows from the whole of poiList, so a row's position is also its index in poiList. A tap on a row
 * only records selectedIndex. A place's detail result is turned into a saveMerchant post, using
 * whatever latitude and longitude were last given through the static setters. The map view's
 * lifecycle is forwarded from onResume, onPause and onDestroy, and the search object is destroyed
 * with the screen.
 */
package dy.dz;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import dy.bean.CreatMerchantNewResp;
import dy.bean.MyPoiInfo;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.SharedPreferenceUtil;
import unnamed.BackClickListener2;
import unnamed.CreatMerchantByLocateResultHandler;
import unnamed.MapDrawFrameCallback;
import unnamed.MapTouchSearchListener;
import unnamed.PoiSelectClickListener;
import unnamed.SearchTextWatcher;
import unnamed.ToCreatMerchantClickListener;

/**
 * Adds a store from a place found on the map: the places near the map centre (or matching the
 * search box) are listed; the chosen one is looked up in full and saved as a store.
 */
public class CreatMerchantByLocateActivity extends BaseActivity implements OnGetPoiSearchResultListener {
    private LatLng mapCenter;
    private MapView mapView;
    /**
     * One option object serves every search; each search sets location, keyword, page, radius and
     * page size again before use.
     */
    private final PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
    private PoiSearch poiSearch;
    private final List<MyPoiInfo> poiList = new ArrayList<MyPoiInfo>();
    private ArrayAdapter<String> poiAdapter;
    private EditText searchEdit;
    private final String defaultKeyword = "门店";
    private String searchKeyword = "";
    private String inputText = "";
    private String searchText = "";
    private int pageNum;
    /**
     * -1 means nothing is chosen; it is reset whenever a new search result replaces the list.
     */
    private int selectedIndex = -1;
    /** The next result replaces the list. */
    private boolean nearbySearching;
    /**
     * Both stay null until their setters run, and the detail post sends whatever they hold at that
     * moment.
     */
    private String latitude;
    private String longitude;

    public static LatLng getMapCenter(CreatMerchantByLocateActivity a) {
        return a.mapCenter;
    }

    /**
     * Like the other setters here, it returns the value it stored.
     */
    public static LatLng setMapCenter(CreatMerchantByLocateActivity a, LatLng v) {
        return a.mapCenter = v;
    }

    public static PoiNearbySearchOption getNearbySearchOption(CreatMerchantByLocateActivity a) {
        return a.nearbySearchOption;
    }

    public static PoiSearch getPoiSearch(CreatMerchantByLocateActivity a) {
        return a.poiSearch;
    }

    public static List<MyPoiInfo> getPoiList(CreatMerchantByLocateActivity a) {
        return a.poiList;
    }

    public static EditText getSearchEdit(CreatMerchantByLocateActivity a) {
        return a.searchEdit;
    }

    public static String getDefaultKeyword(CreatMerchantByLocateActivity a) {
        return a.defaultKeyword;
    }

    public static String getSearchKeyword(CreatMerchantByLocateActivity a) {
        return a.searchKeyword;
    }

    public static String getInputText(CreatMerchantByLocateActivity a) {
        return a.inputText;
    }

    public static String setInputText(CreatMerchantByLocateActivity a, String v) {
        return a.inputText = v;
    }

    public static String setSearchText(CreatMerchantByLocateActivity a, String v) {
        return a.searchText = v;
    }

    public static int getPageNum(CreatMerchantByLocateActivity a) {
        return a.pageNum;
    }

    public static int setPageNum(CreatMerchantByLocateActivity a, int v) {
        return a.pageNum = v;
    }

    public static int getSelectedIndex(CreatMerchantByLocateActivity a) {
        return a.selectedIndex;
    }

    public static boolean setNearbySearching(CreatMerchantByLocateActivity a, boolean v) {
        return a.nearbySearching = v;
    }

    public static String setLatitude(CreatMerchantByLocateActivity a, String v) {
        return a.latitude = v;
    }

    public static String setLongitude(CreatMerchantByLocateActivity a, String v) {
        return a.longitude = v;
    }

    /** Searches the places named like the search box's text near the map centre. */
    public static void searchByKeyword(CreatMerchantByLocateActivity a) {
        // Setting the flag makes the next result replace the list, even for a later page; the
        // keyword is searchText, not inputText.
        a.nearbySearching = true;
        // For example, with pageNum 0 this asks for the first 20 matches within 5000 metres of the
        // current map centre.
        a.nearbySearchOption.location(a.mapCenter).keyword(a.searchText).pageNum(a.pageNum).radius(5000).pageCapacity(20);
        a.poiSearch.searchNearby(a.nearbySearchOption);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_creat_merchant_by_locate);
    }

    @Override
    public void init() {
        mapView = (MapView) findViewById(R.id.locate_merchant_map);
        searchEdit = (EditText) findViewById(R.id.locate_merchant_search);
        ListView listView = (ListView) findViewById(R.id.locate_merchant_list);
        // Rows start empty and are filled only from poiList in onGetPoiResult.
        poiAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(poiAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Because rows are built from poiList in order, this position can be used directly
                // as an index into poiList.
                selectedIndex = position;
            }
        });
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        String lat = SharedPreferenceUtil.getInfoString(this, "curLat");
        String lng = SharedPreferenceUtil.getInfoString(this, "curLng");
        // If either stored value is empty the fixed fallback is used; a stored value that is not a
        // number makes parseDouble throw NumberFormatException.
        mapCenter = TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng) ? new LatLng(39.915, 116.404)
                : new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(mapCenter));
        mapView.getMap().setOnMapDrawFrameCallback(new MapDrawFrameCallback(this));
        mapView.getMap().setOnMapTouchListener(new MapTouchSearchListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        findViewById(R.id.locate_merchant_back).setOnClickListener(new BackClickListener2(this));
        findViewById(R.id.locate_merchant_confirm).setOnClickListener(new PoiSelectClickListener(this));
        findViewById(R.id.locate_merchant_create).setOnClickListener(new ToCreatMerchantClickListener(this));
        // The first search replaces the list and uses the default keyword from page 0.
        nearbySearching = true;
        nearbySearchOption.location(mapCenter).keyword(defaultKeyword).pageNum(0).radius(5000).pageCapacity(20);
        poiSearch.searchNearby(nearbySearchOption);
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // The list is cleared before the result is checked, so a failed search that was meant to
        // replace the list leaves it empty.
        if (nearbySearching) {
            poiList.clear();
            selectedIndex = -1;
            nearbySearching = false;
        }
        // A result with an error or with no places adds nothing; otherwise its places are appended
        // in the order returned.
        if (result.error == SearchResult.ERRORNO.NO_ERROR && result.getAllPoi() != null) {
            for (PoiInfo info : result.getAllPoi()) {
                MyPoiInfo item = new MyPoiInfo();
                item.info = info;
                poiList.add(item);
            }
        }
        // Rows are rebuilt from the entire list, each as the place's name and address on two
        // lines, which keeps row positions aligned with poiList.
        poiAdapter.clear();
        for (MyPoiInfo item : poiList) {
            poiAdapter.add(item.info.name + "\n" + item.info.address);
        }
    }

    /** The chosen place in full: saved as a store of this company. */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        // On an error nothing is posted and no message is shown.
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // uid is the stored company id, not the place's id, which goes in bd_uid.
        params.put("uid", SharedPreferenceUtil.getInfoString(this, "companyid"));
        // The place's name is sent as both the short title and the full name.
        params.put("company_title", result.getName());
        params.put("full_name", result.getName());
        params.put("address", result.getAddress());
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("bd_uid", result.getUid());
        params.put("detail_url", result.getDetailUrl());
        params.put("tag", result.getTag());
        // The reply is parsed as CreatMerchantNewResp and handed to a handler built with this
        // activity.
        CommonController.getInstance().post("http://api.backend.example/FastRecruit/saveMerchant", params, this,
                new CreatMerchantByLocateResultHandler(this), CreatMerchantNewResp.class);
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mapView is set in init, so it is checked here before use.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // poiSearch is used here without a null check, so it relies on init having created it.
        poiSearch.destroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
