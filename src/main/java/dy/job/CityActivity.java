/*
 * Loads every city from the server, sorts them by sort letter and lists them with a letter side
 * bar and a search box. A tapped row, or a city picked on the hot-city screen, goes back to the
 * caller through choose. The server reply arrives in cityHandler, which fills cities and draws the
 * full list. After that, show rebuilds the adapter from cities for each search text, so the side
 * bar and row taps act on the most recently built adapter.
 */
package dy.job;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dy.adapter.SortAdapter;
import dy.bean.CityListItemDetail;
import dy.bean.CityListResp;
import dy.controller.CommonController;
import dy.util.MentionUtil;
import dy.util.SortModel;
import dy.view.SideBarView;

/**
 * 选择城市: all cities sorted by letter, with search, a letter bar and the hot cities (HotCityActivity).
 * The chosen city goes back as result 22 with "selectCityName" and "selectCityId".
 */
public class CityActivity extends BaseActivity {

    /**
     * Holds every loaded city in sort order; show filters from it without changing it.
     */
    private final List<SortModel> cities = new ArrayList<SortModel>();
    private SortAdapter adapter;
    private ListView listView;

    private final Handler cityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CityListResp resp = (CityListResp) msg.obj;
            if (resp == null || resp.success != 1) {
                MentionUtil.showToast(CityActivity.this, resp == null ? "网络错误，请稍后重试" : resp.error);
                return;
            }
            // Groups are read from index 1, so the reply's first group adds no rows. Every city in
            // the later groups becomes one entry, with its sort letter from
            // IntentCityActivity.sortLetter.
            for (int i = 1; i < resp.list.size(); i++) {
                for (CityListItemDetail city : resp.list.get(i).list) {
                    cities.add(new SortModel(city.city, city.city_id, IntentCityActivity.sortLetter(city.city)));
                }
            }
            // Entries with the letter "#" go after all lettered ones, and the rest compare by
            // letter, so letters C, #, A end up as A, C, #. Collections.sort is stable, so cities
            // with the same letter keep the server's order.
            Collections.sort(cities, (a, b) -> "#".equals(a.getSortLetters()) != "#".equals(b.getSortLetters())
                    ? ("#".equals(a.getSortLetters()) ? 1 : -1) : a.getSortLetters().compareTo(b.getSortLetters()));
            show("");
        }
    };

    private void show(String text) {
        List<SortModel> shown = new ArrayList<SortModel>();
        for (SortModel m : cities) {
            // A city is kept when the text is empty, when its name contains the text, or when its
            // letter equals the text's first character ignoring case. Typing "b" keeps every city
            // filed under B plus any name containing "b".
            if (TextUtils.isEmpty(text) || m.getName().contains(text) || m.getSortLetters().equalsIgnoreCase(text.substring(0, 1))) {
                shown.add(m);
            }
        }
        // A new adapter over the filtered list replaces the old one, so positions from row taps
        // and from the side bar refer to what is on screen, not to cities.
        adapter = new SortAdapter(this, shown);
        listView.setAdapter(adapter);
    }

    private void choose(String name, String id) {
        Intent data = new Intent();
        data.putExtra("selectCityName", name);
        data.putExtra("selectCityId", id);
        setResult(22, data);
        finish();
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_city);
    }

    @Override
    public void init() {
        findViewById(R.id.city_back).setOnClickListener(v -> finish());
        findViewById(R.id.city_hot).setOnClickListener(v -> startActivityForResult(new Intent(this, HotCityActivity.class), 21));
        listView = (ListView) findViewById(R.id.city_list);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            SortModel m = (SortModel) adapter.getItem(position);
            choose(m.getName(), m.getCityId());
        });
        ((SideBarView) findViewById(R.id.city_sidebar)).setOnTouchingLetterChangedListener(s -> {
            // Before the list has loaded, the adapter is null and the touch is ignored. A letter
            // with no section gives -1 and also leaves the list where it is.
            int position = adapter == null ? -1 : adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                listView.setSelection(position);
            }
        });
        ((EditText) findViewById(R.id.city_search)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                show(s.toString().trim());
            }

            @Override public void afterTextChanged(Editable s) { }
        });
        CommonController.getInstance().post("http://api.jobapp.example/User/getAllCityList", map, this, cityHandler, CityListResp.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a hot-city pick that came back with result 22 and data is passed on, so the caller
        // gets the same result whichever screen chose the city.
        if (requestCode == 21 && resultCode == 22 && data != null) {
            choose(data.getStringExtra("selectCityName"), data.getStringExtra("selectCityId"));
        }
    }
}
