/*
 * Fetches the hot city list and shows it; HotCityHandler receives the reply and
 * HotCityItemClickListener handles taps. Both reach this activity's list and list view through the
 * static accessors.
 */
package dy.job;

import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import dy.bean.CityListItemDetail;
import dy.bean.HotCityListResp;
import dy.controller.CommonController;
import unnamed.HotCityBackListener;
import unnamed.HotCityHandler;
import unnamed.HotCityItemClickListener;

/** 热门城市: lists the hot cities; a tap returns it (result 22, "selectCityName"/"selectCityId"). */
public class HotCityActivity extends BaseActivity {

    /**
     * Final and shared through getCityList, so entries must be added in place for anything built
     * over this list to see them.
     */
    private final List<CityListItemDetail> cityList = new ArrayList<CityListItemDetail>();
    private ListView cityListView;

    public static List<CityListItemDetail> getCityList(HotCityActivity a) {
        return a.cityList;
    }

    public static ListView getCityListView(HotCityActivity a) {
        return a.cityListView;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_hot_city);
    }

    @Override
    public void init() {
        findViewById(R.id.hot_city_back).setOnClickListener(new HotCityBackListener(this));
        cityListView = (ListView) findViewById(R.id.hot_city_list);
        // The list starts disabled, so item taps are not delivered while it stays that way, for
        // example before any city is shown.
        cityListView.setEnabled(false);
        cityListView.setOnItemClickListener(new HotCityItemClickListener(this));
        CommonController.getInstance().post("http://api.jobapp.example/User/getHotCityList", map, this,
                new HotCityHandler(this), HotCityListResp.class);
    }
}
