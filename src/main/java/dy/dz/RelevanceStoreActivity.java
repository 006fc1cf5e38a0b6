/*
 * Store management screen: lists the company's stores grouped by city, with city and industry
 * filters shown in popups. init builds the adapters and popups, asks for industries once and calls
 * refreshMerchantList. That method closes both popups, shows the current filter names, writes
 * company, city, industry and optional job ids into the shared map, and requests the stores.
 * merchantHandler rebuilds merchantList as a header row for each city followed by that city's
 * stores. The filter setters change only fields; a new fetch happens only when refreshMerchantList
 * runs again. When opened with a jobId, the submit button posts the checked stores for that job,
 * and saveHandler closes the screen on success.
 */
package dy.dz;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import dy.bean.CheckMerchantMsgResp;
import dy.bean.DzIndustryItem;
import dy.bean.DzIndustryResp;
import dy.bean.JavaBaseBean;
import dy.bean.merchantlist.MerchantListItem;
import dy.bean.merchantlist.MerchantListResp;
import dy.bean.merchantlist.MerchantsItem;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import unnamed.CheckMerchantClickListener;
import unnamed.CityListAdapter2;
import unnamed.DismissPopupTouchListener;
import unnamed.IndustryListAdapter2;
import unnamed.RelevanceMerchantAdapter;
import unnamed.ToggleCityPopupClickListener;
import unnamed.ToggleIndustryPopupClickListener;

/** 门店管理：按城市分组列出公司门店，可按城市、行业筛选；点门店去编辑，新增门店前先问服务器能否再加。
 *  带 jobId 打开时勾出该职位关联的门店，保存时把勾选的门店存为该职位的门店 */
public class RelevanceStoreActivity extends BaseActivity {

    /**
     * Flat list that mixes city header rows (parentName set) with store rows (parentName empty);
     * the submit button tells them apart this way.
     */
    private List<MerchantsItem> merchantList = new ArrayList<MerchantsItem>();
    /**
     * Starts with one blank entry from init. It is filled only while it still holds one entry or
     * none, so it keeps the cities from the first reply and later filtered replies don't shrink
     * the city menu.
     */
    private List<MerchantListItem> cityList = new ArrayList<MerchantListItem>();
    private List<DzIndustryItem> industryList = new ArrayList<DzIndustryItem>();
    private RelevanceMerchantAdapter merchantAdapter;
    private CityListAdapter2 cityAdapter;
    private IndustryListAdapter2 industryAdapter;
    private PopupWindow cityPopup, industryPopup;
    private boolean cityPopupShowing, industryPopupShowing;
    private TextView cityText, industryText;
    private View shadeView;
    private String jobId;
    /**
     * Empty ids are sent as "" in the request; the names are the labels shown on the two filter
     * buttons.
     */
    private String cityId = "", cityName = "城市", industryId = "", industryName = "行业";
    /**
     * Memory-cached display options, handed out through getImageOptions.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    private Handler merchantHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MerchantListResp resp = (MerchantListResp) msg.obj;
            // A missing reply, success other than 1, or a null list only shows a toast and leaves
            // the current rows unchanged.
            if (resp == null || resp.success != 1 || resp.list == null) {
                MentionUtil.showToast(RelevanceStoreActivity.this, "网络异常，请稍后重试");
                return;
            }
            // Cleared and refilled in place, because the adapter holds this same list object and
            // only needs notifyDataSetChanged.
            merchantList.clear();
            for (MerchantListItem city : resp.list) {
                // A reply with city A (2 stores) and city B (1 store) gives 5 rows: header A, 2
                // stores, header B, 1 store. Each store also gets its city title in m.city.
                MerchantsItem head = new MerchantsItem();
                head.parentName = city.title;
                merchantList.add(head);
                for (MerchantsItem m : city.merchants) {
                    m.city = city.title;
                    merchantList.add(m);
                }
            }
            merchantAdapter.notifyDataSetChanged();
            // True only on the first reply, when the list holds just the blank entry added in
            // init.
            if (cityList.size() <= 1) {
                cityList.addAll(resp.list);
                cityAdapter.notifyDataSetChanged();
            }
        }
    };
    private Handler industryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DzIndustryResp resp = (DzIndustryResp) msg.obj;
            // Industries are appended only when code is 1; they are requested once in init, so
            // this class never adds them twice.
            if (resp != null && resp.code == 1 && resp.data != null) {
                industryList.addAll(resp.data);
                industryAdapter.notifyDataSetChanged();
            }
        }
    };
    private Handler checkMerchantHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CheckMerchantMsgResp resp = (CheckMerchantMsgResp) msg.obj;
            // Success opens the create-by-location screen; any failure shows the server's error
            // text, or a network message when there is no reply.
            if (resp != null && resp.success == 1) {
                startActivity(new Intent(RelevanceStoreActivity.this, CreatMerchantByLocateActivity.class));
            } else {
                MentionUtil.showToast(RelevanceStoreActivity.this, resp == null ? "网络异常，请稍后重试" : resp.error);
            }
        }
    };

    private Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JavaBaseBean bean = (JavaBaseBean) msg.obj;
            // Only code 1 counts as saved and closes the screen; otherwise the user stays here to
            // try again.
            if (bean != null && bean.code == 1) {
                MentionUtil.showToast(RelevanceStoreActivity.this, "保存成功");
                finish();
            } else {
                MentionUtil.showToast(RelevanceStoreActivity.this, bean == null ? "网络异常，请稍后重试" : bean.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_relevance_store);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.header_text)).setText("门店管理");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_create_merchant).setOnClickListener(new CheckMerchantClickListener(this));
        jobId = getIntent().getStringExtra("jobId");
        // Saving links stores to a job, so the button is shown only when a jobId extra was passed.
        findViewById(R.id.submit).setVisibility(jobId == null ? View.GONE : View.VISIBLE);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> ids = new ArrayList<String>();
                for (MerchantsItem m : merchantList) {
                    // Only checked store rows count; header rows are skipped by their non-empty
                    // parentName. Two checked stores with ids "3" and "8" send "3,8", and none
                    // checked sends "".
                    if (m.is_checked == 1 && TextUtils.isEmpty(m.parentName)) {
                        ids.add(m.merchant_id);
                    }
                }
                // Save uses its own params map, not the shared map, so the filter keys are not
                // sent with it.
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                params.put("job_id", jobId);
                params.put("merchant_ids", TextUtils.join(",", ids));
                CommonController.getInstance().postCompanyIdWithAk("http://api.recruit.example/jp/app/v1/job/publishJob", params,
                        RelevanceStoreActivity.this, saveHandler, JavaBaseBean.class);
            }
        });
        cityText = (TextView) findViewById(R.id.city_title);
        cityText.setOnClickListener(new ToggleCityPopupClickListener(this));
        industryText = (TextView) findViewById(R.id.industry_title);
        industryText.setOnClickListener(new ToggleIndustryPopupClickListener(this));
        shadeView = findViewById(R.id.mask_view);
        shadeView.setOnTouchListener(new DismissPopupTouchListener(this));
        merchantAdapter = new RelevanceMerchantAdapter(this, this, R.layout.item_relevance_merchant, merchantList);
        ((ListView) findViewById(R.id.merchant_list)).setAdapter(merchantAdapter);
        // The blank entry is added before the adapter is built, so it is the first item in the
        // city menu and keeps the size check in merchantHandler true until the first reply.
        cityList.add(new MerchantListItem());
        cityAdapter = new CityListAdapter2(this, this, R.layout.pop_item, cityList);
        // popup() wraps each adapter in a new ListView that fills a popup two thirds of the screen
        // wide.
        cityPopup = popup(cityAdapter);
        industryAdapter = new IndustryListAdapter2(this, this, R.layout.pop_item, industryList);
        industryPopup = popup(industryAdapter);
        // Sent before refreshMerchantList writes company_id and the filters into map.
        CommonController.getInstance().postNoProgressDialog("http://api.jobapp.example/Company/getIndustry", map, this, industryHandler, DzIndustryResp.class);
        refreshMerchantList(this);
    }

    private PopupWindow popup(android.widget.ListAdapter adapter) {
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        return new PopupWindow(list, getPopupWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Closes the filters and asks again for the stores of the chosen city and industry. */
    public static void refreshMerchantList(RelevanceStoreActivity a) {
        // Any filter choice ends here, so both menus close, both flags reset and the shade hides
        // before the new fetch.
        a.cityPopup.dismiss();
        a.industryPopup.dismiss();
        a.cityPopupShowing = false;
        a.industryPopupShowing = false;
        a.shadeView.setVisibility(View.GONE);
        a.cityText.setText(a.cityName);
        a.industryText.setText(a.industryName);
        a.map.put("company_id", SharedPreferenceUtil.getInfoString(a, "companyid"));
        // isEmpty also covers null, so a null id is sent as "".
        a.map.put("city_id", TextUtils.isEmpty(a.cityId) ? "" : a.cityId);
        a.map.put("industry_id", TextUtils.isEmpty(a.industryId) ? "" : a.industryId);
        // job_id is added only for a job, so the reply can mark the stores already linked to it;
        // jobId never changes while the screen is open, so the key never needs removing.
        if (a.jobId != null) {
            a.map.put("job_id", a.jobId);
        }
        CommonController.getInstance().post("http://api.jobapp.example/Company/getJobMerchantListForCity", a.map, a, a.merchantHandler, MerchantListResp.class);
    }

    public static Handler getCheckMerchantHandler(RelevanceStoreActivity a) {
        return a.checkMerchantHandler;
    }

    public static List<MerchantsItem> getMerchantList(RelevanceStoreActivity a) {
        return a.merchantList;
    }

    public static RelevanceMerchantAdapter getMerchantAdapter(RelevanceStoreActivity a) {
        return a.merchantAdapter;
    }

    /**
     * Returns the global ImageLoader instance; the argument is not used.
     */
    public static ImageLoader getImageLoader(RelevanceStoreActivity a) {
        return ImageLoader.getInstance();
    }

    public static DisplayImageOptions getImageOptions(RelevanceStoreActivity a) {
        return a.imageOptions;
    }

    public static PopupWindow getCityPopup(RelevanceStoreActivity a) {
        return a.cityPopup;
    }

    public static PopupWindow getIndustryPopup(RelevanceStoreActivity a) {
        return a.industryPopup;
    }

    public static TextView getCityText(RelevanceStoreActivity a) {
        return a.cityText;
    }

    public static TextView getIndustryText(RelevanceStoreActivity a) {
        return a.industryText;
    }

    public static View getShadeView(RelevanceStoreActivity a) {
        return a.shadeView;
    }

    public static int getScreenWidth(RelevanceStoreActivity a) {
        return a.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Two thirds of the screen width in pixels, rounded down; 1080 gives 720.
     */
    public static int getPopupWidth(RelevanceStoreActivity a) {
        return getScreenWidth(a) * 2 / 3;
    }

    public static boolean isCityPopupShowing(RelevanceStoreActivity a) {
        return a.cityPopupShowing;
    }

    public static boolean setCityPopupShowing(RelevanceStoreActivity a, boolean v) {
        a.cityPopupShowing = v;
        return v;
    }

    public static boolean isIndustryPopupShowing(RelevanceStoreActivity a) {
        return a.industryPopupShowing;
    }

    public static boolean setIndustryPopupShowing(RelevanceStoreActivity a, boolean v) {
        a.industryPopupShowing = v;
        return v;
    }

    /**
     * The four filter setters only store values; refreshMerchantList must run afterwards to send
     * them and update the labels.
     */
    public static String setCityId(RelevanceStoreActivity a, String v) {
        a.cityId = v;
        return v;
    }

    public static String setCityName(RelevanceStoreActivity a, String v) {
        a.cityName = v;
        return v;
    }

    public static String setIndustryId(RelevanceStoreActivity a, String v) {
        a.industryId = v;
        return v;
    }

    public static String setIndustryName(RelevanceStoreActivity a, String v) {
        a.industryName = v;
        return v;
    }
}
