/*
 * Lets the user pick several areas of one city. init requests the city's districts and sends the
 * answer to an IntentAreaV2AddressHandler built with this activity. showAreas builds one row per
 * area, and each row's listener is given its index, its row and the response. toggleArea keeps
 * selectedAreas in step with the row colours: red for chosen, black for not. The back and confirm
 * buttons get listeners built with this activity.
 */
package dy.job;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dy.bean.AddressItem;
import dy.bean.AddressResp;
import dy.controller.CommonController;
import unnamed.IntentAreaV2AddressHandler;
import unnamed.IntentAreaV2CloseListener;
import unnamed.IntentAreaV2ConfirmListener;
import unnamed.IntentAreaV2ItemClickListener;

/** 意向区域 (several): the areas of "selectCityId"; the chosen ones go out as a CityInfoListEvent. */
public class IntentAreaActivityV2 extends BaseActivity {

    private AddressResp addressResp;
    /**
     * Created once and never replaced; items stay in the order they were chosen.
     */
    private final List<AddressItem> selectedAreas = new ArrayList<AddressItem>();
    private ViewGroup areaLayout;

    public static AddressResp getAddressResp(IntentAreaActivityV2 a) {
        return a.addressResp;
    }

    public static AddressResp setAddressResp(IntentAreaActivityV2 a, AddressResp resp) {
        return a.addressResp = resp;
    }

    /**
     * The extras are named "selectCityId" and "selectCityName", while the request sends the id as
     * "city_id".
     */
    public static String getCityId(IntentAreaActivityV2 a) {
        return a.getIntent().getStringExtra("selectCityId");
    }

    public static String getCityName(IntentAreaActivityV2 a) {
        return a.getIntent().getStringExtra("selectCityName");
    }

    public static List<AddressItem> getSelectedAreas(IntentAreaActivityV2 a) {
        return a.selectedAreas;
    }

    /** One row per area; a tap toggles it. */
    public static void showAreas(IntentAreaActivityV2 a, AddressResp resp) {
        // Clearing first means a second call replaces the rows rather than appending after them; a
        // null list gives no rows.
        a.areaLayout.removeAllViews();
        for (int i = 0; resp.list != null && i < resp.list.size(); i++) {
            TextView tv = (TextView) a.getLayoutInflater().inflate(R.layout.item_intent_area_v2, a.areaLayout, false);
            tv.setText(resp.list.get(i).title);
            tv.setOnClickListener(new IntentAreaV2ItemClickListener(a, i, tv, resp));
            a.areaLayout.addView(tv);
        }
    }

    /**
     * remove matches by equals and returns true only when the item was already chosen, so two taps
     * on one row turn it red and then black again.
     */
    public static void toggleArea(IntentAreaActivityV2 a, int position, TextView tv, AddressItem item) {
        if (a.selectedAreas.remove(item)) {
            tv.setTextColor(Color.BLACK);
        } else {
            a.selectedAreas.add(item);
            tv.setTextColor(Color.RED);
        }
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_intent_area_v2);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.intent_area_title)).setText(getCityName(this));
        findViewById(R.id.intent_area_back).setOnClickListener(new IntentAreaV2CloseListener(this));
        findViewById(R.id.intent_area_confirm).setOnClickListener(new IntentAreaV2ConfirmListener(this));
        areaLayout = (ViewGroup) findViewById(R.id.intent_area_layout);
        map.put("city_id", getCityId(this));
        CommonController.getInstance().post("http://api.jobapp.example/User/getDistrictList", map, this,
                new IntentAreaV2AddressHandler(this), AddressResp.class);
    }
}
