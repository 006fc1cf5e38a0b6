/*
 * A map screen that locates the user once, centres the map, asks Baidu's geocoder to name the
 * centre and counts the jobs near it. LocationClient calls onLocation, which stops updates and
 * either reverse-geocodes the point or, with no fix, geocodes the chosen city name. A city picked
 * under request 21 is geocoded the same way. GeoCoderResultListener, MapTouchListener and the
 * draw-frame callback work through the static accessors for the map, the geocoder, center,
 * latitude and longitude. loadNearbyJobs sends the coordinates with the city id, and the MapView
 * follows the activity's resume, pause and destroy.
 */
package dy.job;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

import dy.bean.JobListResp;
import dy.controller.CommonController;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

import unnamed.CityPickClickListener2;
import unnamed.CloseActivityClickListener4;
import unnamed.GeoCoderResultListener;
import unnamed.JobListClickListener2;
import unnamed.MapDrawFrameCallback2;
import unnamed.MapTouchListener;
import unnamed.NearbyJobsHandler;

/**
 * Jobs on the map: the centre (the user's position, a picked city, or where the map is dragged to)
 * is named and the jobs near it counted; the count opens their list.
 */
public class FindJobByMapActivity extends BaseActivity {

    private BaiduMap baiduMap;
    private GeoCoder geoCoder;
    /**
     * One option object is reused for every reverse geocode; location() sets its point each time.
     */
    private final ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
    private LocationClient locationClient;
    private LatLng center;
    /**
     * The coordinates are held as strings because loadNearbyJobs puts them straight into its
     * request parameters.
     */
    private String latitude;
    private String longitude;
    private String cityId;
    private String cityName;
    private TextView addressView;
    private TextView jobCountView;
    private final NearbyJobsHandler nearbyJobsHandler = new NearbyJobsHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_find_job_by_map);
    }

    @Override
    public void init() {
        // The starting city is read from shared preferences under "selectCityId" and
        // "selectCityName".
        cityId = SharedPreferenceUtil.getInfoString(this, "selectCityId");
        cityName = SharedPreferenceUtil.getInfoString(this, "selectCityName");
        addressView = (TextView) findViewById(R.id.tv_address);
        jobCountView = (TextView) findViewById(R.id.tv_job_count);
        ((TextView) findViewById(R.id.tv_city)).setText(cityName);
        findViewById(R.id.iv_back).setOnClickListener(new CloseActivityClickListener4(this));
        findViewById(R.id.tv_city).setOnClickListener(new CityPickClickListener2(this));
        jobCountView.setOnClickListener(new JobListClickListener2(this));
        baiduMap = ((MapView) findViewById(R.id.map_view)).getMap();
        baiduMap.setOnMapDrawFrameCallback(new MapDrawFrameCallback2(this));
        baiduMap.setOnMapTouchListener(new MapTouchListener(this));
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new GeoCoderResultListener(this));
        locationClient = new LocationClient(getApplicationContext());
        // The listener is registered before start so the first callback reaches onLocation.
        locationClient.registerLocationListener(this::onLocation);
        locationClient.start();
    }

    /** Centres on the user's position; without a fix, on the chosen city. */
    private void onLocation(BDLocation location) {
        // Stopped on the first callback, so each visit to the screen uses only one position.
        locationClient.stop();
        // If either coordinate equals Double.MIN_VALUE, there is no fix. The city name is then
        // passed as both city and address to the geocoder.
        if (location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
            geoCoder.geocode(new GeoCodeOption().city(cityName).address(cityName));
            return;
        }
        center = new LatLng(location.getLatitude(), location.getLongitude());
        // Concatenating with "" gives the Double.toString form, so 39.9 becomes "39.9".
        latitude = "" + center.latitude;
        longitude = "" + center.longitude;
        // The map is moved to the point first, then the point is sent to be named.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(center));
        geoCoder.reverseGeoCode(reverseGeoCodeOption.location(center));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 21 with a non-null city name changes the city; a pick without that extra
        // leaves the old city in place.
        if (requestCode == 21 && data != null && data.getStringExtra("selectCityName") != null) {
            cityName = data.getStringExtra("selectCityName");
            cityId = data.getStringExtra("selectCityId");
            ((TextView) findViewById(R.id.tv_city)).setText(cityName);
            geoCoder.geocode(new GeoCodeOption().city(cityName).address(cityName));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MapView) findViewById(R.id.map_view)).onResume();
    }

    @Override
    protected void onPause() {
        ((MapView) findViewById(R.id.map_view)).onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location client and geocoder are released before the MapView is destroyed.
        locationClient.stop();
        geoCoder.destroy();
        ((MapView) findViewById(R.id.map_view)).onDestroy();
        super.onDestroy();
    }

    /** Counts the jobs near the map's centre (NearbyJobsHandler shows the count). */
    public static void loadNearbyJobs(FindJobByMapActivity a) {
        // This is a fresh map rather than the shared one, so only these four parameters are sent.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("city_id", a.cityId);
        params.put("lat", a.latitude);
        params.put("lng", a.longitude);
        // Only the first page is asked for; NearbyJobsHandler turns the answer into the count
        // shown.
        params.put("page", "1");
        CommonController.getInstance().postNoProgressDialog("http://api.jobapp.example/UserV3/getJobList", params, a, a.nearbyJobsHandler, JobListResp.class);
    }

    public static BaiduMap getBaiduMap(FindJobByMapActivity a) {
        return a.baiduMap;
    }

    public static GeoCoder getGeoCoder(FindJobByMapActivity a) {
        return a.geoCoder;
    }

    public static ReverseGeoCodeOption getReverseGeoCodeOption(FindJobByMapActivity a) {
        return a.reverseGeoCodeOption;
    }

    public static TextView getAddressView(FindJobByMapActivity a) {
        return a.addressView;
    }

    public static TextView getJobCountView(FindJobByMapActivity a) {
        return a.jobCountView;
    }

    public static LatLng getCenter(FindJobByMapActivity a) {
        return a.center;
    }

    /**
     * The setters return the value they stored.
     */
    public static LatLng setCenter(FindJobByMapActivity a, LatLng center) {
        a.center = center;
        return center;
    }

    public static String getLatitude(FindJobByMapActivity a) {
        return a.latitude;
    }

    public static String setLatitude(FindJobByMapActivity a, String latitude) {
        a.latitude = latitude;
        return latitude;
    }

    public static String getLongitude(FindJobByMapActivity a) {
        return a.longitude;
    }

    public static String setLongitude(FindJobByMapActivity a, String longitude) {
        a.longitude = longitude;
        return longitude;
    }

    public static String getCityId(FindJobByMapActivity a) {
        return a.cityId;
    }

    public static String getCityName(FindJobByMapActivity a) {
        return a.cityName;
    }
}
