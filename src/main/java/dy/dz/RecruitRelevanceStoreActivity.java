/*
 * Lets the user pick stores to link to a job posting from one multiple-choice list. init wires the
 * buttons and touch mask to helper listener objects, builds the city and industry popups, and
 * sends three requests (stores by city, all cities, industries), each answered on its own Handler.
 * fillMerchantList turns a store response into checkable rows, pre-checking ids from the
 * merchant_id extra, and prepareResult reads the checks back into comma-joined id and title
 * strings. Row i of the list view and index i of merchantList must stay the same store, because
 * both methods rely on it. The public static getters and setters expose the private fields to code
 * outside this class.
 */
package dy.dz;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import dy.bean.AllCity;
import dy.bean.DzIndustryItem;
import dy.bean.DzIndustryResp;
import dy.bean.merchantlist.MerchantListItem;
import dy.bean.merchantlist.MerchantListResp;
import dy.bean.merchantlist.MerchantsItem;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.ACache;
import dy.util.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.os.Handler;
import android.os.Message;
import unnamed.AllCityHandler;
import unnamed.BackClickListener5;
import unnamed.CityDropdownDismissListener;
import unnamed.CityListAdapter;
import unnamed.CreateMerchantClickListener2;
import unnamed.DismissTouchListener;
import unnamed.DrawableResetDismissListener;
import unnamed.DropdownClickListener;
import unnamed.IndustryEventListener;
import unnamed.IndustryListAdapter;
import unnamed.MerchantSelectClickListener;
import unnamed.RelevanceStoreListHandler;

/** 发布招聘时关联门店：按城市列出公司的门店，勾选后把 merchant_id / merchantTitle 交回（结果码 100） */
public class RecruitRelevanceStoreActivity extends BaseActivity {

    /**
     * One ACache obtained in init; getCityCache, getIndustryCache and getMerchantCache all return
     * this same instance.
     */
    private ACache cache;
    /**
     * allCity, industryResp and merchantListResp are never assigned inside this class, only
     * through their static setters.
     */
    private AllCity allCity;
    private DzIndustryResp industryResp;
    private MerchantListResp merchantListResp;
    /**
     * cityList and industryList are only handed out by getters here; merchantList is filled by
     * fillMerchantList in the same order as the list view rows.
     */
    private List<AllCity.DataItem> cityList = new ArrayList<AllCity.DataItem>();
    private List<DzIndustryItem> industryList = new ArrayList<DzIndustryItem>();
    private List<MerchantsItem> merchantList = new ArrayList<MerchantsItem>();
    private CityListAdapter cityAdapter;
    private IndustryListAdapter industryAdapter;
    /**
     * The city and industry list views are built in code and become the contents of the two
     * popups.
     */
    private ListView cityListView, industryListView, merchantListView;
    private PopupWindow cityPopup, industryPopup;
    /**
     * Both flags change only through their setters; only the industry one has a getter.
     */
    private boolean cityPopupShowing, industryPopupShowing;
    private TextView cityTitle, industryTitle;
    private View maskView;
    /**
     * cityName starts as the default label. merchantId first holds the incoming extra and, after
     * prepareResult, the checked ids; merchantTitle is set only by prepareResult.
     */
    private String cityName = "城市", merchantId, merchantTitle;
    private Handler allCityHandler = new AllCityHandler(this);
    private Handler merchantHandler = new RelevanceStoreListHandler(this);
    /**
     * Each of the three requests has its own handler, so replies can't be mixed up; this one
     * passes the reply object straight to one IndustryEventListener that is created with the
     * handler and reused for every message.
     */
    private Handler industryHandler = new Handler() {
        private final IndustryEventListener listener = new IndustryEventListener(RecruitRelevanceStoreActivity.this);

        @Override
        public void handleMessage(Message msg) {
            listener.eventType(msg.obj);
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_recruit_relevance_store);
    }

    @Override
    public void init() {
        cache = ACache.get(this);
        // Read before the store request is sent, so the pre-checked ids are in place when
        // fillMerchantList runs on the reply.
        merchantId = getIntent().getStringExtra("merchant_id");
        findViewById(R.id.back).setOnClickListener(new BackClickListener5(this));
        findViewById(R.id.tv_create_merchant).setOnClickListener(new CreateMerchantClickListener2(this));
        findViewById(R.id.submit).setOnClickListener(new MerchantSelectClickListener(this));
        cityTitle = (TextView) findViewById(R.id.city_title);
        industryTitle = (TextView) findViewById(R.id.industry_title);
        industryTitle.setOnClickListener(new DropdownClickListener(this));
        maskView = findViewById(R.id.mask_view);
        maskView.setOnTouchListener(new DismissTouchListener(this));
        merchantListView = (ListView) findViewById(R.id.merchant_list);
        // Multiple choice mode is what lets setItemChecked and isItemChecked track several rows at
        // once.
        merchantListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        cityListView = new ListView(this);
        industryListView = new ListView(this);
        // Both popups are two thirds of the screen width and as tall as their content.
        cityPopup = new PopupWindow(cityListView, getPopupWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);
        cityPopup.setOnDismissListener(new CityDropdownDismissListener(this));
        industryPopup = new PopupWindow(industryListView, getPopupWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);
        industryPopup.setOnDismissListener(new DrawableResetDismissListener(this));
        // The inherited map gets company_id once and is then sent with all three requests.
        map.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        // Only the store request goes through post; the city and industry requests use
        // postNoProgressDialog.
        CommonController.getInstance().post("http://api.jobapp.example/Company/getJobMerchantListForCity", map, this, merchantHandler, MerchantListResp.class);
        CommonController.getInstance().postNoProgressDialog("http://api.jobapp.example/Company/getAllCity", map, this, allCityHandler, AllCity.class);
        CommonController.getInstance().postNoProgressDialog("http://api.jobapp.example/Company/getIndustry", map, this, industryHandler, DzIndustryResp.class);
    }

    /** Lists the merchants of every city; those named in the merchant_id extra start checked. */
    public static void fillMerchantList(RecruitRelevanceStoreActivity a, MerchantListResp resp) {
        // A null or empty extra gives an empty list, so nothing starts checked. For "12,15", rows
        // whose merchant_id equals "12" or "15" exactly are checked; a value such as " 15" with a
        // space would not match.
        List<String> checked = Arrays.asList(TextUtils.isEmpty(a.merchantId) ? new String[0] : a.merchantId.split(","));
        List<String> titles = new ArrayList<String>();
        // Cities are walked in response order, and a city whose merchants is null adds no rows.
        for (MerchantListItem city : resp.list) {
            if (city.merchants == null) {
                continue;
            }
            for (MerchantsItem m : city.merchants) {
                // Store and title are added together, so adapter position i shows
                // merchantList.get(i).
                a.merchantList.add(m);
                titles.add(m.title);
            }
        }
        // The adapter must be set before the loop below, because setItemChecked works on adapter
        // positions.
        a.merchantListView.setAdapter(new ArrayAdapter<String>(a, android.R.layout.simple_list_item_multiple_choice, titles));
        for (int i = 0; i < a.merchantList.size(); i++) {
            a.merchantListView.setItemChecked(i, checked.contains(a.merchantList.get(i).merchant_id));
        }
    }

    /** Joins the checked merchants' ids and titles with commas. */
    public static void prepareResult(RecruitRelevanceStoreActivity a) {
        // A comma is added only before the second and later entries. For example, rows 0 and 2
        // checked with ids "7" and "9" give "7,9"; with nothing checked both strings stay empty.
        String ids = "", titles = "";
        for (int i = 0; i < a.merchantList.size(); i++) {
            if (a.merchantListView.isItemChecked(i)) {
                ids += (ids.length() > 0 ? "," : "") + a.merchantList.get(i).merchant_id;
                titles += (titles.length() > 0 ? "," : "") + a.merchantList.get(i).title;
            }
        }
        // This overwrites the incoming merchant_id value, so getMerchantId returns the new
        // selection from this point on.
        a.merchantId = ids;
        a.merchantTitle = titles;
    }

    public static AllCity getAllCity(RecruitRelevanceStoreActivity a) {
        return a.allCity;
    }

    public static AllCity setAllCity(RecruitRelevanceStoreActivity a, AllCity v) {
        a.allCity = v;
        return v;
    }

    public static CityListAdapter getCityAdapter(RecruitRelevanceStoreActivity a) {
        return a.cityAdapter;
    }

    public static CityListAdapter setCityAdapter(RecruitRelevanceStoreActivity a, CityListAdapter v) {
        a.cityAdapter = v;
        return v;
    }

    /**
     * All three cache getters return the single cache set in init.
     */
    public static ACache getCityCache(RecruitRelevanceStoreActivity a) {
        return a.cache;
    }

    public static ACache getIndustryCache(RecruitRelevanceStoreActivity a) {
        return a.cache;
    }

    public static ACache getMerchantCache(RecruitRelevanceStoreActivity a) {
        return a.cache;
    }

    public static List<AllCity.DataItem> getCityList(RecruitRelevanceStoreActivity a) {
        return a.cityList;
    }

    public static ListView getCityListView(RecruitRelevanceStoreActivity a) {
        return a.cityListView;
    }

    public static String getCityName(RecruitRelevanceStoreActivity a) {
        return a.cityName;
    }

    public static PopupWindow getCityPopup(RecruitRelevanceStoreActivity a) {
        return a.cityPopup;
    }

    public static TextView getCityTitle(RecruitRelevanceStoreActivity a) {
        return a.cityTitle;
    }

    public static IndustryListAdapter getIndustryAdapter(RecruitRelevanceStoreActivity a) {
        return a.industryAdapter;
    }

    public static IndustryListAdapter setIndustryAdapter(RecruitRelevanceStoreActivity a, IndustryListAdapter v) {
        a.industryAdapter = v;
        return v;
    }

    public static List<DzIndustryItem> getIndustryList(RecruitRelevanceStoreActivity a) {
        return a.industryList;
    }

    public static ListView getIndustryListView(RecruitRelevanceStoreActivity a) {
        return a.industryListView;
    }

    public static PopupWindow getIndustryPopup(RecruitRelevanceStoreActivity a) {
        return a.industryPopup;
    }

    public static DzIndustryResp getIndustryResp(RecruitRelevanceStoreActivity a) {
        return a.industryResp;
    }

    public static DzIndustryResp setIndustryResp(RecruitRelevanceStoreActivity a, DzIndustryResp v) {
        a.industryResp = v;
        return v;
    }

    public static TextView getIndustryTitle(RecruitRelevanceStoreActivity a) {
        return a.industryTitle;
    }

    public static View getMaskView(RecruitRelevanceStoreActivity a) {
        return a.maskView;
    }

    public static String getMerchantId(RecruitRelevanceStoreActivity a) {
        return a.merchantId;
    }

    public static String getMerchantTitle(RecruitRelevanceStoreActivity a) {
        return a.merchantTitle;
    }

    public static List<MerchantsItem> getMerchantList(RecruitRelevanceStoreActivity a) {
        return a.merchantList;
    }

    public static MerchantListResp getMerchantListResp(RecruitRelevanceStoreActivity a) {
        return a.merchantListResp;
    }

    public static MerchantListResp setMerchantListResp(RecruitRelevanceStoreActivity a, MerchantListResp v) {
        a.merchantListResp = v;
        return v;
    }

    /**
     * Integer division truncates; a 1080 px wide screen gives 720.
     */
    public static int getPopupWidth(RecruitRelevanceStoreActivity a) {
        return getScreenWidth(a) * 2 / 3;
    }

    public static int getScreenWidth(RecruitRelevanceStoreActivity a) {
        return a.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isIndustryPopupShowing(RecruitRelevanceStoreActivity a) {
        return a.industryPopupShowing;
    }

    public static boolean setIndustryPopupShowing(RecruitRelevanceStoreActivity a, boolean v) {
        a.industryPopupShowing = v;
        return v;
    }

    public static boolean setCityPopupShowing(RecruitRelevanceStoreActivity a, boolean v) {
        a.cityPopupShowing = v;
        return v;
    }
}
