/*
 * Lets the user choose a city from the full city list. init wires the search box, letter bar, list
 * and hot-city grid to listeners built with this activity and posts the all-city request to an
 * IntentCityAddressHandler. sortLetter gives each name its capital initial, taken directly from
 * ASCII letters and from the GB2312 code of Chinese characters. toSortModels turns cities into
 * SortModels carrying that letter, and comparator orders them by letter with "#" last. filterData
 * narrows the list as the search text changes and sends headerHandler 0 or 1 when the text goes
 * from empty to non-empty or back.
 */
package dy.job;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import dy.adapter.SortAdapter;
import dy.bean.CityListItemDetail;
import dy.bean.CityListResp;
import dy.controller.CommonController;
import dy.util.SortModel;
import dy.view.SideBarView;
import unnamed.IntentCityAddressHandler;
import unnamed.IntentCityCloseListener;
import unnamed.IntentCityHeaderHandler;
import unnamed.IntentCityItemClickListener;
import unnamed.IntentCityListAdapter;
import unnamed.IntentCitySearchWatcher;
import unnamed.IntentCitySideBarListener;
import unnamed.IntentCitySortItemClickListener;

/** 意向城市: hot cities above all cities sorted by letter, with search and a letter bar; a city opens its areas. */
public class IntentCityActivity extends BaseActivity {

    /** First GB2312 codes (section*100+position) of each pinyin initial; level-1 hanzi are in pinyin order. */
    private static final int[] GB_BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * 23 letters against 24 bounds, so letter i covers codes from GB_BOUNDS[i] up to but not
     * including GB_BOUNDS[i + 1]; there is no I, U or V.
     */
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private CityListResp cityListResp;
    private final List<CityListItemDetail> allCities = new ArrayList<CityListItemDetail>();
    private final List<CityListItemDetail> hotCities = new ArrayList<CityListItemDetail>();
    private List<SortModel> sortModels;
    private SortAdapter sortAdapter;
    private IntentCityListAdapter hotCityAdapter;
    private ListView sortListView;
    private View headerView;
    private GridView hotCityView;
    /**
     * Starts true to match the empty search box; filterData sends a message only when this value
     * changes.
     */
    private boolean headerShown = true;
    private final Handler headerHandler = new IntentCityHeaderHandler(this);
    private final Comparator<SortModel> comparator = new Comparator<SortModel>() {
        @Override
        public int compare(SortModel a, SortModel b) {
            // Cities with the same letter compare equal, so they are not ordered among themselves
            // by name.
            if (a.getSortLetters().equals(b.getSortLetters())) {
                return 0;
            }
            // "#" goes after every letter; two letters compare as strings, so "A" comes before
            // "B".
            return "#".equals(a.getSortLetters()) ? 1 : "#".equals(b.getSortLetters()) ? -1 : a.getSortLetters().compareTo(b.getSortLetters());
        }
    };

    /** The capital pinyin initial of the name's first character ("#" when it has none). */
    public static String sortLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        char c = name.charAt(0);
        // ASCII is handled directly: 'b' gives "B", while a digit or symbol gives "#".
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        }
        try {
            // A character GB2312 lacks encodes as a single replacement byte, so the length check
            // sends it to "#".
            byte[] b = String.valueOf(c).getBytes("GB2312");
            if (b.length == 2) {
                // Each byte minus 160 gives section and position. For example, bytes 0xB0 0xA1
                // give (176 − 160) * 100 + (161 − 160) = 1601, which is GB_BOUNDS[0], so "A".
                // Codes below 1601 or from 5590 up match no range.
                int code = ((b[0] & 0xff) - 160) * 100 + ((b[1] & 0xff) - 160);
                for (int i = 0; i < GB_LETTERS.length(); i++) {
                    if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                        return String.valueOf(GB_LETTERS.charAt(i));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // no GB2312: no letter
        }
        return "#";
    }

    /**
     * The activity argument is not used; the result has one SortModel per city in the given order
     * and is not sorted here.
     */
    public static List<SortModel> toSortModels(IntentCityActivity a, List<CityListItemDetail> cities) {
        List<SortModel> list = new ArrayList<SortModel>();
        for (CityListItemDetail city : cities) {
            list.add(new SortModel(city.city, city.city_id, sortLetter(city.city)));
        }
        return list;
    }

    /** Shows the cities whose name or letter starts with the text; the hot-city header only without text. */
    public static void filterData(IntentCityActivity a, String text) {
        // Empty text shows the whole model list unchanged.
        List<SortModel> shown = a.sortModels;
        if (!TextUtils.isEmpty(text)) {
            shown = new ArrayList<SortModel>();
            for (SortModel m : a.sortModels) {
                // Only the text's first character is compared with the letter. For example, "b"
                // keeps names containing "b" and also every city whose letter is "B".
                if (m.getName().contains(text) || m.getSortLetters().equalsIgnoreCase(text.substring(0, 1))) {
                    shown.add(m);
                }
            }
        }
        boolean header = TextUtils.isEmpty(text);
        if (header != a.headerShown) {
            a.headerShown = header;
            a.headerHandler.sendEmptyMessage(header ? 0 : 1);
        }
        // A fresh adapter is built on each call, and setSortAdapter's field is overwritten with
        // it.
        a.sortAdapter = new SortAdapter(a, shown);
        a.sortListView.setAdapter(a.sortAdapter);
    }

    public static List<CityListItemDetail> getAllCities(IntentCityActivity a) {
        return a.allCities;
    }

    public static CityListResp getCityListResp(IntentCityActivity a) {
        return a.cityListResp;
    }

    public static CityListResp setCityListResp(IntentCityActivity a, CityListResp resp) {
        return a.cityListResp = resp;
    }

    public static Comparator<SortModel> getComparator(IntentCityActivity a) {
        return a.comparator;
    }

    public static View getHeaderView(IntentCityActivity a) {
        return a.headerView;
    }

    public static List<CityListItemDetail> getHotCities(IntentCityActivity a) {
        return a.hotCities;
    }

    public static IntentCityListAdapter getHotCityAdapter(IntentCityActivity a) {
        return a.hotCityAdapter;
    }

    public static IntentCityListAdapter setHotCityAdapter(IntentCityActivity a, IntentCityListAdapter adapter) {
        return a.hotCityAdapter = adapter;
    }

    public static GridView getHotCityView(IntentCityActivity a) {
        return a.hotCityView;
    }

    public static SortAdapter getSortAdapter(IntentCityActivity a) {
        return a.sortAdapter;
    }

    public static SortAdapter setSortAdapter(IntentCityActivity a, SortAdapter adapter) {
        return a.sortAdapter = adapter;
    }

    public static ListView getSortListView(IntentCityActivity a) {
        return a.sortListView;
    }

    public static List<SortModel> getSortModels(IntentCityActivity a) {
        return a.sortModels;
    }

    public static List<SortModel> setSortModels(IntentCityActivity a, List<SortModel> models) {
        return a.sortModels = models;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_intent_city);
    }

    @Override
    public void init() {
        findViewById(R.id.intent_city_back).setOnClickListener(new IntentCityCloseListener(this));
        ((EditText) findViewById(R.id.intent_city_search)).addTextChangedListener(new IntentCitySearchWatcher(this));
        ((SideBarView) findViewById(R.id.intent_city_sidebar)).setOnTouchingLetterChangedListener(new IntentCitySideBarListener(this));
        sortListView = (ListView) findViewById(R.id.intent_city_list);
        sortListView.setOnItemClickListener(new IntentCitySortItemClickListener(this));
        headerView = getLayoutInflater().inflate(R.layout.header_intent_city, sortListView, false);
        hotCityView = (GridView) headerView.findViewById(R.id.intent_city_hot_grid);
        hotCityView.setEnabled(false);
        hotCityView.setOnItemClickListener(new IntentCityItemClickListener(this));
        CommonController.getInstance().post("http://api.jobapp.example/User/getAllCityList", map, this,
                new IntentCityAddressHandler(this), CityListResp.class);
    }
}
