/*
 * Shows the districts of one city. init titles the screen with the city name from the intent, puts
 * the city id into the shared request map and posts the district request, whose answer goes to an
 * IntentAreaAddressHandler built with this activity. The response, adapter and list view are
 * reached through static accessors.
 */
package dy.job;

import android.widget.ListView;
import android.widget.TextView;

import dy.bean.AddressResp;
import dy.controller.CommonController;
import unnamed.IntentAreaAdapter;
import unnamed.IntentAreaAddressHandler;
import unnamed.IntentAreaCloseListener;

/** 意向区域 (one): the districts of "city_id"/"city_name"; a tap returns it to the job intention. */
public class IntentAreaActivity extends BaseActivity {

    /**
     * Null until setAddressResp is called.
     */
    private AddressResp addressResp;
    private IntentAreaAdapter areaAdapter;
    private ListView areaListView;

    public static AddressResp getAddressResp(IntentAreaActivity a) {
        return a.addressResp;
    }

    public static AddressResp setAddressResp(IntentAreaActivity a, AddressResp resp) {
        return a.addressResp = resp;
    }

    public static IntentAreaAdapter getAreaAdapter(IntentAreaActivity a) {
        return a.areaAdapter;
    }

    public static IntentAreaAdapter setAreaAdapter(IntentAreaActivity a, IntentAreaAdapter adapter) {
        return a.areaAdapter = adapter;
    }

    public static ListView getAreaListView(IntentAreaActivity a) {
        return a.areaListView;
    }

    /**
     * Read from the launching intent on each call, so it is null when the extra is missing.
     */
    public static String getCityId(IntentAreaActivity a) {
        return a.getIntent().getStringExtra("city_id");
    }

    public static String getCityName(IntentAreaActivity a) {
        return a.getIntent().getStringExtra("city_name");
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_intent_area);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.intent_area_title)).setText(getCityName(this));
        findViewById(R.id.intent_area_back).setOnClickListener(new IntentAreaCloseListener(this));
        areaListView = (ListView) findViewById(R.id.intent_area_list);
        // The inherited shared map carries the id, and the same key is overwritten if init runs
        // again.
        map.put("city_id", getCityId(this));
        CommonController.getInstance().post("http://api.jobapp.example/User/getDistrictList", map, this,
                new IntentAreaAddressHandler(this), AddressResp.class);
    }
}
