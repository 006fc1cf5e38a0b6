/*
 * Shows a job's position on a Baidu map and lets the user route there with an installed map app.
 * init reads the job from the intent, places a marker, and starts a one-shot location request
 * whose first valid fix stores the user's position as strings and only then arms the location
 * button. The static accessors expose this state to the listener, holder and adapter classes wired
 * up in init. Through them those classes read the destination (lat, lng, destName), the origin
 * (latitude, longitude and a fixed origin name) and the shared mapList. The map view's lifecycle
 * is forwarded from onResume, onPause and onDestroy.
 */
package dy.job;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dy.bean.MapInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.GuideRoadCancelListener;
import unnamed.GuideRoadCloseListener;
import unnamed.GuideRoadDismissListener;
import unnamed.GuideRoadMapChooserListener;
import unnamed.GuideRoadMapTouchListener;
import unnamed.GuideRoadPhotoHolder;
import unnamed.GuideRoadZoomListener;
import unnamed.MapInfoAdapter;

/**
 * The way to a job ("title", "address", its position "curLat"/"curLng", photos in "bundle"): the
 * job on the map, the user's position on the location button, and navigation in an installed map app.
 */
public class GuideRoadActivity extends BaseActivity {

    private BaiduMap baiduMap;
    /**
     * The job's coordinates exactly as passed in the intent, unparsed; they may be null or not
     * numeric, which init tolerates.
     */
    private String lat;
    private String lng;
    /**
     * The user's position from the first valid location fix, kept as decimal strings; null until
     * that fix arrives.
     */
    private String latitude;
    private String longitude;
    private String destName;
    private List<?> jobImages;
    private ImageView locationButton;
    private Dialog mapDialog;
    /**
     * Final and handed to the chooser's adapter through showMapChooser and getMapList, so it must
     * be changed in place for the adapter to see entries.
     */
    private final List<MapInfo> mapList = new ArrayList<MapInfo>();
    private boolean mapListLoaded;
    private LocationClient locationClient;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_guide_road);
    }

    @Override
    public void init() {
        // ImageLoader is a process-wide singleton that must be initialized before use; the check
        // skips initializing again when another screen already did.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        lat = getIntent().getStringExtra("curLat");
        lng = getIntent().getStringExtra("curLng");
        // The destination label is the address, falling back to the title when the address extra
        // is missing or empty.
        destName = TextUtils.isEmpty(getIntent().getStringExtra("address")) ? getIntent().getStringExtra("title") : getIntent().getStringExtra("address");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Large images are kept for getJobImages while the small ones feed the photo strip; both
        // are null when no bundle was passed.
        jobImages = bundle == null ? null : (List<?>) bundle.getSerializable("big_image");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_address)).setText(getIntent().getStringExtra("address"));
        new GuideRoadPhotoHolder(this, (LinearLayout) findViewById(R.id.ll_job_photos), bundle == null ? null : (List<?>) bundle.getSerializable("small_image"));
        locationButton = (ImageView) findViewById(R.id.iv_location);
        findViewById(R.id.iv_back).setOnClickListener(new GuideRoadCloseListener(this));
        findViewById(R.id.tv_navigate).setOnClickListener(new GuideRoadMapChooserListener(this));
        baiduMap = ((MapView) findViewById(R.id.map_view)).getMap();
        baiduMap.setOnMapTouchListener(new GuideRoadMapTouchListener(this));
        // The location button works once the user's position is known.
        final LocationClient client = locationClient = new LocationClient(getApplicationContext());
        client.registerLocationListener(location -> {
            // Stopping on the first callback makes the request one-shot, even when that callback
            // carries no valid fix.
            client.stop();
            // A coordinate equal to Double.MIN_VALUE counts as no fix: the position stays null and
            // the location button never gets its click listener, so tapping it does nothing.
            if (location.getLatitude() != Double.MIN_VALUE && location.getLongitude() != Double.MIN_VALUE) {
                latitude = "" + location.getLatitude();
                longitude = "" + location.getLongitude();
                locationButton.setOnClickListener(new GuideRoadZoomListener(this));
            }
        });
        client.start();
        try {
            // A missing extra makes parseDouble throw NullPointerException and text like "abc"
            // throws NumberFormatException; both are caught below, leaving the map with no marker
            // and no recentering. Strings such as "39.9" and "116.4" place the marker there and
            // center the map on it.
            LatLng job = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            baiduMap.addOverlay(new MarkerOptions().position(job));
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(job));
        } catch (RuntimeException e) {
            e.printStackTrace();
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
        // The map view pauses before the activity's own pause, the reverse of the order in
        // onResume.
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the location client in case no fix ever arrived to stop it, before the map view is
        // destroyed.
        if (locationClient != null) {
            locationClient.stop();
        }
        ((MapView) findViewById(R.id.map_view)).onDestroy();
        super.onDestroy();
    }

    /** Whether the app of the package is installed. */
    public boolean checkPackage(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed; flags
            // 0 requests no extra detail.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The installed map apps to navigate with. */
    public static void showMapChooser(GuideRoadActivity a) {
        // Each call builds a new dialog and overwrites mapDialog, so getMapDialog and the cancel
        // and dismiss listeners reach the most recently shown one.
        a.mapDialog = new Dialog(a);
        a.mapDialog.setContentView(R.layout.dialog_map_chooser);
        ((ListView) a.mapDialog.findViewById(R.id.lv_map)).setAdapter(new MapInfoAdapter(a, a.getApplicationContext(), R.layout.item_map_app, a.mapList));
        a.mapDialog.findViewById(R.id.tv_map_cancel).setOnClickListener(new GuideRoadCancelListener(a));
        a.mapDialog.findViewById(R.id.v_map_outside).setOnClickListener(new GuideRoadDismissListener(a));
        a.mapDialog.show();
    }

    public static BaiduMap getBaiduMap(GuideRoadActivity a) {
        return a.baiduMap;
    }

    public static Dialog getMapDialog(GuideRoadActivity a) {
        return a.mapDialog;
    }

    public static List<MapInfo> getMapList(GuideRoadActivity a) {
        return a.mapList;
    }

    public static boolean isMapListLoaded(GuideRoadActivity a) {
        return a.mapListLoaded;
    }

    public static boolean setMapListLoaded(GuideRoadActivity a, boolean loaded) {
        // Returns the value it stored, so a caller can set the flag and test it in one expression.
        a.mapListLoaded = loaded;
        return loaded;
    }

    public static ImageView getLocationButton(GuideRoadActivity a) {
        return a.locationButton;
    }

    public static List<?> getJobImages(GuideRoadActivity a) {
        return a.jobImages;
    }

    /** The job's position: the route's destination. */
    public static String getLat(GuideRoadActivity a) {
        return a.lat;
    }

    public static String getLng(GuideRoadActivity a) {
        return a.lng;
    }

    public static String getDestName(GuideRoadActivity a) {
        return a.destName;
    }

    /** The user's position: the route's origin and the location button's target. */
    public static String getCurLat(GuideRoadActivity a) {
        // getCurLat/getCurLng and getLatitude/getLongitude read the same two fields; all return
        // null until a valid fix has arrived.
        return a.latitude;
    }

    public static String getCurLng(GuideRoadActivity a) {
        return a.longitude;
    }

    public static String getLatitude(GuideRoadActivity a) {
        return a.latitude;
    }

    public static String getLongitude(GuideRoadActivity a) {
        return a.longitude;
    }

    public static String getOriginName(GuideRoadActivity a) {
        // Fixed label for the route's origin, meaning "my location".
        return "我的位置";
    }
}
