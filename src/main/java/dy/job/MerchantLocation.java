/*
 * Shows one store on a Baidu map with its address and a reset button. init reads the store extras,
 * centres the map on a marker when both coordinates are given, and sends the store id and the
 * user's uid to canResetLocation, whose answer goes to MerchantLocationHandler. The reset, back
 * and marker-click listeners are separate classes built with this activity; they reach its state
 * through the static getters and setInfoWindow. The MapView is passed the activity's resume, pause
 * and destroy calls.
 */
package dy.job;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.util.SharedPreferenceUtil;

import unnamed.MerchantLocationCloseListener;
import unnamed.MerchantLocationHandler;
import unnamed.MerchantMarkerClickListener;
import unnamed.ResettingMerchantLocationListener;

/**
 * A store on the map ("merchant_id", "title", "merchantStreet", "lat", "lng"): its marker shows the
 * store's name; the reset button (shown when the server allows it) opens ResettingMerchantLocation.
 */
public class MerchantLocation extends BaseActivity {

    /**
     * Taken from the MapView in init; the marker and the map centre are set through it.
     */
    private BaiduMap baiduMap;
    /**
     * Null when lat or lng is missing, since no marker is added in that case.
     */
    private Marker marker;
    /**
     * Held only so that setInfoWindow and getInfoWindow can share it between callers.
     */
    private InfoWindow infoWindow;
    private View resetButton;
    private String merchantId;
    private String merchantStreet;
    private String title;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_merchant_location);
    }

    @Override
    public void init() {
        merchantId = getIntent().getStringExtra("merchant_id");
        merchantStreet = getIntent().getStringExtra("merchantStreet");
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_address)).setText(merchantStreet);
        resetButton = findViewById(R.id.tv_reset);
        resetButton.setOnClickListener(new ResettingMerchantLocationListener(this));
        findViewById(R.id.iv_back).setOnClickListener(new MerchantLocationCloseListener(this));
        baiduMap = ((MapView) findViewById(R.id.map_view)).getMap();
        baiduMap.setOnMarkerClickListener(new MerchantMarkerClickListener(this));
        String lat = getIntent().getStringExtra("lat"), lng = getIntent().getStringExtra("lng");
        // Both coordinates must be non-empty; otherwise the map keeps its default view and marker
        // stays null.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            // LatLng takes latitude first, then longitude, e.g. "31.2" and "121.5" become
            // LatLng(31.2, 121.5).
            LatLng ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            marker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(ll));
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
        }
        map.put("merchant_id", merchantId);
        // The uid is read from saved preferences and sent with the store id.
        map.put("uid", SharedPreferenceUtil.getInfoString(this, "uid"));
        // No progress dialog is shown, so the map stays usable while the answer is pending; the
        // answer is handed to a handler built with this activity.
        CommonController.getInstance().postNoProgressDialog("http://api.jobapp.example/jp/app/v1/merchant/canResetLocation", map, this, new MerchantLocationHandler(this), BaseBean.class);
    }

    @Override
    protected void onResume() {
        // Baidu's MapView must follow the activity's lifecycle: it is resumed after the activity,
        // and paused and destroyed before it.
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
        ((MapView) findViewById(R.id.map_view)).onDestroy();
        super.onDestroy();
    }

    /** The reset button. */
    public static View getResetButton(MerchantLocation l) {
        return l.resetButton;
    }

    public static BaiduMap getBaiduMap(MerchantLocation l) {
        return l.baiduMap;
    }

    /** The store's marker. */
    public static Marker getMarker(MerchantLocation l) {
        return l.marker;
    }

    /** The text over the store's marker. */
    public static String getTitle(MerchantLocation l) {
        return l.title;
    }

    /**
     * Returns the window it stored, so the caller can store it and use it in one expression.
     */
    public static InfoWindow setInfoWindow(MerchantLocation l, InfoWindow w) {
        l.infoWindow = w;
        return w;
    }

    public static InfoWindow getInfoWindow(MerchantLocation l) {
        return l.infoWindow;
    }

    public static String getMerchantId(MerchantLocation l) {
        return l.merchantId;
    }

    public static String getMerchantStreet(MerchantLocation l) {
        return l.merchantStreet;
    }
}
