/*
 * Lists the stores of one group in the chosen city page by page, with two drop-down panels that
 * narrow them by district and area or by industry and category. init reads the group, title and
 * industry from the intent, loads the district and industry columns without a progress dialog, and
 * requests page 1. Paging uses a sentinel: after a full page an empty MerchantListDetailItem with
 * no merchant_id is appended, and loadNextPage, guarded by the loading flag, asks for the next
 * page. Filter fields are read and written through the static accessors, and applyFilter reloads
 * from page 1 with their current values.
 */
package dy.job;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dy.bean.MerchantListDetailItem;
import dy.bean.MerchantListDetailResp;
import dy.bean.MerchantPositionListDetailItem;
import dy.bean.MerchantPositionListResp;
import dy.controller.CommonController;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AreaAdapter;
import unnamed.CityDistrictAdapter;
import unnamed.IndustryAdapter;
import unnamed.IndustryCategoryAdapter;
import unnamed.MerchantListDetailAdapter;

/**
 * The stores of a category ("id" group, "title", "industryId") in the chosen city, filtered by
 * district/area and industry/category; a trailing empty row loads the next page.
 */
public class MerchantListActivity extends BaseActivity {

    /** One page of the district column's answer. */
    public static class DistrictResp {
        public int success;
        public String error;
        /**
         * The district rows. The handler in init builds the district column whenever this list is
         * non-null, without checking success.
         */
        public List<CityDistrictListItem> list;
    }

    /** The list's footer: tells that more stores are loading, or that all are shown. */
    public static class FooterText extends TextView {
        public FooterText(Context context) {
            super(context);
            // Twenty pixels of padding on every side.
            setPadding(20, 20, 20, 20);
        }

        public void changeText() {
            // Sets only the loading text; showPage later replaces it with an end-of-list text, or
            // blanks it on failure.
            setText("正在加载更多门店…");
        }
    }

    /**
     * Sent as page_size and also used as the test for more pages: a page with exactly 10 rows is
     * taken to have more after it.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One shared option set with memory caching on, handed out through getImageOptions.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    /**
     * Backs merchantAdapter. It holds the loaded stores plus, after a full page, one empty
     * sentinel item at the end.
     */
    private final List<MerchantListDetailItem> merchants = new ArrayList<MerchantListDetailItem>();
    private MerchantListDetailAdapter merchantAdapter;
    private FooterText footer;
    private ListView districtList, areaList, industryList, categoryList;
    private View districtPanel, industryPanel;
    private TextView districtTab, industryTab;
    private DistrictResp districtResp;
    private CityDistrictAdapter districtAdapter;
    private List<AreaListItem> areas = new ArrayList<AreaListItem>();
    private AreaAdapter areaAdapter;
    private MerchantPositionListResp industryResp;
    private IndustryAdapter industryAdapter;
    private List<MerchantPositionListDetailItem> categories = new ArrayList<MerchantPositionListDetailItem>();
    private IndustryCategoryAdapter categoryAdapter;
    /**
     * The ids start as "0" and are sent unchanged by loadPage until a setter replaces them. The
     * titles stay null until set, and a null areaTitle leaves the district tab as it is.
     */
    private String districtId = "0", districtTitle, areaId = "0", areaTitle;
    private String groupId, groupTitle, industryId, industryTitle;
    /**
     * One-based page number sent with each request; loadNextPage raises it and applyFilter resets
     * it to 1.
     */
    private int page = 1;
    /**
     * True from sending a page request until its answer is handled, so a sentinel that is shown
     * twice does not request the same page twice.
     */
    private boolean loading;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_merchant_list);
    }

    @Override
    public void init() {
        groupId = getIntent().getStringExtra("id");
        groupTitle = getIntent().getStringExtra("title");
        industryId = getIntent().getStringExtra("industryId");
        ((TextView) findViewById(R.id.tv_title)).setText(groupTitle);
        districtTab = (TextView) findViewById(R.id.tv_district);
        industryTab = (TextView) findViewById(R.id.tv_industry);
        // The district tab starts with the chosen city's name and the industry tab with the
        // group's title; applyFilter changes them later.
        districtTab.setText(SharedPreferenceUtil.getInfoString(this, "selectCityName"));
        industryTab.setText(groupTitle);
        districtPanel = findViewById(R.id.ll_district_panel);
        industryPanel = findViewById(R.id.ll_industry_panel);
        districtList = (ListView) findViewById(R.id.lv_district);
        areaList = (ListView) findViewById(R.id.lv_area);
        industryList = (ListView) findViewById(R.id.lv_industry);
        categoryList = (ListView) findViewById(R.id.lv_category);
        ListView merchantList = (ListView) findViewById(R.id.lv_merchant);
        footer = new FooterText(this);
        // Added before setAdapter, which older Android versions require. Passing false for
        // isSelectable stops taps on the footer from counting as item clicks.
        merchantList.addFooterView(footer, null, false);
        merchantAdapter = new MerchantListDetailAdapter(this, this, R.layout.item_merchantlistdetail, merchants);
        merchantList.setAdapter(merchantAdapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        districtTab.setOnClickListener(v -> togglePanel(districtPanel, industryPanel));
        industryTab.setOnClickListener(v -> togglePanel(industryPanel, districtPanel));
        // The district request gets its own map instead of the shared map, which loadPage clears
        // and refills.
        LinkedHashMap<String, String> cityMap = new LinkedHashMap<String, String>();
        cityMap.put("city_id", SharedPreferenceUtil.getInfoString(this, "selectCityId"));
        CommonController.getInstance().postNoProgressDialog("http://api.jobapp.example/jp/app/v1/merchant/districtList", cityMap, this,
                new Handler(msg -> {
                    districtResp = (DistrictResp) msg.obj;
                    if (districtResp != null && districtResp.list != null) {
                        districtAdapter = new CityDistrictAdapter(this, this, R.layout.item_job_list_city_district, districtResp.list);
                        districtList.setAdapter(districtAdapter);
                    }
                    return true;
                }), DistrictResp.class);
        // The industry column is requested with no parameters at all.
        CommonController.getInstance().postNoProgressDialog("http://api.jobapp.example/jp/app/v1/merchant/industryList", new LinkedHashMap<String, String>(), this,
                new Handler(msg -> {
                    industryResp = (MerchantPositionListResp) msg.obj;
                    if (industryResp != null && industryResp.list != null) {
                        industryAdapter = new IndustryAdapter(this, this, R.layout.item_job_list_city_district, industryResp.list);
                        industryList.setAdapter(industryAdapter);
                    }
                    return true;
                }), MerchantPositionListResp.class);
        loadPage();
    }

    /**
     * Hides the other panel first, so at most one is open. The tapped panel toggles, so a second
     * tap on the same tab closes it.
     */
    private void togglePanel(View show, View other) {
        other.setVisibility(View.GONE);
        show.setVisibility(show.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void loadPage() {
        loading = true;
        // Clearing first means the request carries only the keys set below, whatever the map held
        // before.
        map.clear();
        map.put("city_id", SharedPreferenceUtil.getInfoString(this, "selectCityId"));
        map.put("district_id", districtId);
        map.put("area_id", areaId);
        // industryId comes from the intent until setIndustryId replaces it, and is sent as-is.
        map.put("industry_id", industryId);
        map.put("group_id", groupId);
        map.put("lat", SharedPreferenceUtil.getInfoString(this, "curLat"));
        map.put("lng", SharedPreferenceUtil.getInfoString(this, "curLng"));
        // page and page_size are sent as decimal strings, e.g. "3" and "10" for the third page.
        map.put("page", page + "");
        map.put("page_size", PAGE_SIZE + "");
        CommonController.getInstance().post("http://api.jobapp.example/jp/app/v1/merchant/merchantList", map, this,
                new Handler(msg -> {
                    showPage((MerchantListDetailResp) msg.obj);
                    return true;
                }), MerchantListDetailResp.class);
    }

    private void showPage(MerchantListDetailResp resp) {
        // Reset before anything else, so any answer, failed or not, allows the next page to be
        // requested.
        loading = false;
        // Page 1 replaces the whole list. A later page first drops the trailing sentinel,
        // recognised by its null merchant_id, so the stores stay in the order they were loaded.
        if (page == 1) {
            merchants.clear();
        } else if (!merchants.isEmpty() && merchants.get(merchants.size() - 1).merchant_id == null) {
            merchants.remove(merchants.size() - 1);
        }
        if (resp == null || resp.success != 1) {
            // On failure the footer is blanked, and because the sentinel was already removed, no
            // row is left that stands for a next page.
            footer.setText("");
            MentionUtil.showToast(this, resp == null ? "网络不给力" : resp.error);
        } else {
            merchants.addAll(resp.list);
            // A full page may have more after it: an empty row then loads the next one.
            if (resp.list.size() == PAGE_SIZE) {
                merchants.add(new MerchantListDetailItem());
            } else {
                // A page of 10 rows gets the sentinel. A page of 7 does not, and the footer then
                // says all stores are shown, or "暂无门店" if nothing was loaded at all.
                footer.setText(merchants.isEmpty() ? "暂无门店" : "已显示全部门店");
            }
        }
        // One notification after all the changes redraws the list together with any new sentinel.
        merchantAdapter.notifyDataSetChanged();
    }

    /**
     * These static accessors take the activity as a parameter so that other classes can read and
     * set its private state.
     */
    public static DisplayImageOptions getImageOptions(MerchantListActivity a) {
        return a.imageOptions;
    }

    /** Applies the chosen district/area or industry/category: closes the panels and reloads from page 1. */
    public static void applyFilter(MerchantListActivity a) {
        // Both panels close, whichever one the choice came from.
        a.districtPanel.setVisibility(View.GONE);
        a.industryPanel.setVisibility(View.GONE);
        // Without a chosen area, the district tab keeps its current text, such as the city name
        // set in init.
        if (a.areaTitle != null) {
            a.districtTab.setText(a.areaTitle);
        }
        a.industryTab.setText(a.groupTitle);
        // Resetting to page 1 makes showPage replace the whole list instead of appending to it.
        a.page = 1;
        a.loadPage();
    }

    /** The chosen district's title, the label of its "all areas" row. */
    public static String getDistrictTitle(MerchantListActivity a) {
        return a.districtTitle;
    }

    /** The chosen industry's title, the label of its "all categories" row. */
    public static String getIndustryTitle(MerchantListActivity a) {
        return a.industryTitle;
    }

    /** Opens the tapped store's detail. */
    public static void openMerchantDetail(MerchantListActivity a, MerchantListDetailItem item) {
        Intent intent = new Intent(a, MerchantDetailActivityNew.class);
        intent.putExtra("merchant_id", item.merchant_id);
        intent.putExtra("evaluate_point", item.xj);
        a.startActivity(intent);
    }

    /**
     * Each setter stores its value and returns that same value, so a caller can assign and use it
     * in one expression.
     */
    public static String setDistrictId(MerchantListActivity a, String districtId) {
        a.districtId = districtId;
        return districtId;
    }

    public static String setDistrictTitle(MerchantListActivity a, String districtTitle) {
        a.districtTitle = districtTitle;
        return districtTitle;
    }

    public static String setAreaId(MerchantListActivity a, String areaId) {
        a.areaId = areaId;
        return areaId;
    }

    public static String setAreaTitle(MerchantListActivity a, String areaTitle) {
        a.areaTitle = areaTitle;
        return areaTitle;
    }

    public static FooterText getFooter(MerchantListActivity a) {
        return a.footer;
    }

    public static String setIndustryTitle(MerchantListActivity a, String industryTitle) {
        a.industryTitle = industryTitle;
        return industryTitle;
    }

    /**
     * The group id is sent as group_id by the next loadPage, and the group title becomes the
     * industry tab's label in applyFilter.
     */
    public static String setGroupId(MerchantListActivity a, String groupId) {
        a.groupId = groupId;
        return groupId;
    }

    public static String setGroupTitle(MerchantListActivity a, String groupTitle) {
        a.groupTitle = groupTitle;
        return groupTitle;
    }

    public static MerchantPositionListResp getIndustryResp(MerchantListActivity a) {
        return a.industryResp;
    }

    public static String setIndustryId(MerchantListActivity a, String industryId) {
        a.industryId = industryId;
        return industryId;
    }

    public static IndustryAdapter getIndustryAdapter(MerchantListActivity a) {
        return a.industryAdapter;
    }

    /**
     * Only the list reference is stored here; the category adapter is stored separately through
     * setCategoryAdapter.
     */
    public static List<MerchantPositionListDetailItem> setCategories(MerchantListActivity a, List<MerchantPositionListDetailItem> categories) {
        a.categories = categories;
        return categories;
    }

    public static IndustryCategoryAdapter setCategoryAdapter(MerchantListActivity a, IndustryCategoryAdapter adapter) {
        a.categoryAdapter = adapter;
        return adapter;
    }

    public static List<MerchantPositionListDetailItem> getCategories(MerchantListActivity a) {
        return a.categories;
    }

    public static IndustryCategoryAdapter getCategoryAdapter(MerchantListActivity a) {
        return a.categoryAdapter;
    }

    public static ListView getCategoryList(MerchantListActivity a) {
        return a.categoryList;
    }

    public static DistrictResp getDistrictResp(MerchantListActivity a) {
        return a.districtResp;
    }

    public static CityDistrictAdapter getDistrictAdapter(MerchantListActivity a) {
        return a.districtAdapter;
    }

    public static List<AreaListItem> setAreas(MerchantListActivity a, List<AreaListItem> areas) {
        a.areas = areas;
        return areas;
    }

    public static AreaAdapter setAreaAdapter(MerchantListActivity a, AreaAdapter adapter) {
        a.areaAdapter = adapter;
        return adapter;
    }

    public static List<AreaListItem> getAreas(MerchantListActivity a) {
        return a.areas;
    }

    public static AreaAdapter getAreaAdapter(MerchantListActivity a) {
        return a.areaAdapter;
    }

    public static ListView getAreaList(MerchantListActivity a) {
        return a.areaList;
    }

    /** Loads the next page (the trailing empty row was shown). */
    public static void loadNextPage(MerchantListActivity a) {
        // Calls that arrive while a request is pending are dropped. If page 2 is still loading, a
        // second call does not jump ahead to page 3.
        if (!a.loading) {
            a.page++;
            a.loadPage();
        }
    }
}
