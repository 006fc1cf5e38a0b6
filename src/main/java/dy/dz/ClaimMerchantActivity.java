/*
 * Lists stores to claim, fetched a page at a time around the saved position. reloadMerchants bumps
 * the page and posts the position, keyword, search type and paging through a new result handler.
 * setNearMerchantData appends each page to the list the adapter shows; after a full page it adds a
 * placeholder row with a null merchant_id that stands for the next page. A loading flag lets only
 * one request run at a time, and both setPage and setNearMerchantData clear it. The search watcher
 * and the touch listener are given this activity and reach its state through the static accessors.
 */
package dy.dz;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import dy.bean.DzMerchantItem;
import dy.bean.DzNearMerchantResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.SharedPreferenceUtil;
import unnamed.ClaimMerchantBackClickListener;
import unnamed.ClaimMerchantSearchWatcher;
import unnamed.ClaimMerchantTouchListener;
import unnamed.CreateMerchantClickListener;
import unnamed.MerchantListAdapter;
import unnamed.NearMerchantResultHandler;

/**
 * Finds an existing store to claim: the stores near the saved position, or those matching the
 * search box, a page at a time; a store opens CreatMerchantActivity filled with it.
 */
public class ClaimMerchantActivity extends BaseActivity {
    /**
     * A reply with at least this many stores counts as a full page, so the placeholder row is
     * added.
     */
    private static final int PAGE_SIZE = 20;
    private EditText searchEdit;
    private ListView merchantListView;
    private View emptyView;
    /**
     * Shared with the adapter, which is notified after each change, so this list is exactly what
     * the rows show.
     */
    private final List<DzMerchantItem> merchantList = new ArrayList<DzMerchantItem>();
    private MerchantListAdapter adapter;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Display options that keep loaded images in memory.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    /**
     * Empty by default, so the first request carries no keyword.
     */
    private String keyword = "";
    /**
     * Zero before the first request; reloadMerchants increments it before posting, so page 1 is
     * asked for first.
     */
    private int page;
    /**
     * Zero until setSearchType changes it; sent as search_type.
     */
    private int searchType;
    /**
     * True from the moment a request is sent until its data arrives or setPage resets it.
     */
    private boolean loading;
    private NearMerchantResultHandler merchantHandler;

    public static EditText getSearchEdit(ClaimMerchantActivity a) {
        return a.searchEdit;
    }

    public static ListView getMerchantListView(ClaimMerchantActivity a) {
        return a.merchantListView;
    }

    public static View getEmptyView(ClaimMerchantActivity a) {
        return a.emptyView;
    }

    public static List<DzMerchantItem> getMerchantList(ClaimMerchantActivity a) {
        return a.merchantList;
    }

    public static ImageLoader getImageLoader(ClaimMerchantActivity a) {
        return a.imageLoader;
    }

    public static DisplayImageOptions getImageOptions(ClaimMerchantActivity a) {
        return a.imageOptions;
    }

    public static String getKeyword(ClaimMerchantActivity a) {
        return a.keyword;
    }

    public static String setKeyword(ClaimMerchantActivity a, String v) {
        return a.keyword = v;
    }

    /** The handler of the latest request: a reply to an earlier query is not shown. */
    public static NearMerchantResultHandler getMerchantHandler(ClaimMerchantActivity a) {
        return a.merchantHandler;
    }

    public static int setPage(ClaimMerchantActivity a, int v) {
        // Also clears the loading flag, so a new query can start even while an older request is
        // still out.
        a.loading = false;
        return a.page = v;
    }

    public static int setSearchType(ClaimMerchantActivity a, int v) {
        return a.searchType = v;
    }

    /** Asks for the next page (the first after setPage(0)); one request at a time. */
    public static void reloadMerchants(ClaimMerchantActivity a) {
        // A second call while a request is out does nothing, and the page is not bumped.
        if (a.loading) {
            return;
        }
        a.loading = true;
        a.page++;
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // The saved position goes in as stored, with no check that it is set.
        params.put("lat", SharedPreferenceUtil.getInfoString(a, "curLat"));
        params.put("lng", SharedPreferenceUtil.getInfoString(a, "curLng"));
        params.put("keyword", a.keyword);
        params.put("search_type", a.searchType + "");
        params.put("page", a.page + "");
        params.put("page_size", PAGE_SIZE + "");
        // Each request gets a new handler that replaces the field, so getMerchantHandler returns
        // the one for the latest request.
        CommonController.getInstance().postWithAK("http://jp.service.example/jp/app/v1/company/nearMerchant", params, a,
                a.merchantHandler = new NearMerchantResultHandler(a), DzNearMerchantResp.class);
    }

    /** Appends a page; a full page ends with the row that loads the next one. */
    public static void setNearMerchantData(ClaimMerchantActivity a, DzNearMerchantResp.DataBean data) {
        a.loading = false;
        // Drops the placeholder left by the previous full page before appending; rows with a real
        // merchant_id are kept.
        if (!a.merchantList.isEmpty() && a.merchantList.get(a.merchantList.size() - 1).merchant_id == null) {
            a.merchantList.remove(a.merchantList.size() - 1);
        }
        a.merchantList.addAll(data.mechartlist);
        // Example: a first page of 20 gives 21 rows, the last being a placeholder. A second page
        // of 7 removes it and leaves 27 rows with none. A last page of exactly 20 adds a
        // placeholder, which the next, empty page removes.
        if (data.mechartlist.size() >= PAGE_SIZE) {
            a.merchantList.add(new DzMerchantItem());
        }
        a.adapter.notifyDataSetChanged();
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_claim_merchant);
    }

    @Override
    public void init() {
        searchEdit = (EditText) findViewById(R.id.claim_merchant_search);
        merchantListView = (ListView) findViewById(R.id.claim_merchant_list);
        emptyView = findViewById(R.id.claim_merchant_empty);
        adapter = new MerchantListAdapter(this, this, R.layout.item_claim_merchant, merchantList);
        merchantListView.setAdapter(adapter);
        merchantListView.setOnTouchListener(new ClaimMerchantTouchListener(this));
        searchEdit.addTextChangedListener(new ClaimMerchantSearchWatcher(this));
        findViewById(R.id.claim_merchant_back).setOnClickListener(new ClaimMerchantBackClickListener(this));
        findViewById(R.id.claim_merchant_create).setOnClickListener(new CreateMerchantClickListener(this));
        // The first page is asked for as soon as the list is ready, with an empty keyword and
        // search type 0.
        reloadMerchants(this);
    }
}
