/*
 * Collects the fields for a new store and keeps them in this activity for the listener and handler
 * objects built around it. The title can be typed or prefilled from the launching intent, and the
 * type and place can come from the intent or later from onActivityResult. The front and inside
 * photo lists are never held across screens here: init deletes both cache keys, and onResume reads
 * them back from the ACache each time the screen returns. The static getters hand every field to
 * code outside the class; all string fields start as empty strings.
 */
package dy.dz;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dy.bean.UpdatePhoto;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.ACache;
import dy.view.MyDialog;
import unnamed.CancelClickListener;
import unnamed.CreatMerchantResultHandler;
import unnamed.JobPhotoClickListener;
import unnamed.LocateClickListener;
import unnamed.MerchantActionClickListener;
import unnamed.MerchantPhotoClickListener;
import unnamed.MerchantTypeClickListener;
import unnamed.SubmitClickListener;

/**
 * Creates a store: name, type (DzSelectedMerchantTypeActivity), place (SelectLocateActivity) and
 * the front and inside photos that MerchantPhotoActivity keeps in the cache.
 */
public class CreatMerchantActivity extends BaseActivity {
    private EditText merchantTitleView;
    private TextView merchantTypeView;
    private TextView addressView;
    private TextView merchantPhotoCount;
    private TextView jobPhotoCount;
    private MyDialog cancelDialog;
    private ACache cache;
    /**
     * Built at field setup with this activity, so it exists before init runs; getSaveHandler gives
     * out this single instance.
     */
    private final Handler saveHandler = new CreatMerchantResultHandler(this);
    private List<UpdatePhoto> merchantPhotos;
    private List<UpdatePhoto> jobPhotos;
    /**
     * These empty defaults can be replaced by getStringExtra results in init or onActivityResult,
     * and getStringExtra gives null for a missing extra, so after a result any of them may be
     * null.
     */
    private String merchantTag = "";
    private String address = "";
    private String lat = "";
    private String lng = "";
    private String bdUid = "";
    private String detailUrl = "";
    private String industryId = "";
    private String groupIds = "";
    private String groupNames = "";

    public static EditText getMerchantTitleView(CreatMerchantActivity a) {
        return a.merchantTitleView;
    }

    public static TextView getMerchantTypeView(CreatMerchantActivity a) {
        return a.merchantTypeView;
    }

    public static TextView getAddressView(CreatMerchantActivity a) {
        return a.addressView;
    }

    public static MyDialog getCancelDialog(CreatMerchantActivity a) {
        return a.cancelDialog;
    }

    public static ACache getLoginInfo(CreatMerchantActivity a) {
        return a.cache;
    }

    public static Handler getSaveHandler(CreatMerchantActivity a) {
        return a.saveHandler;
    }

    public static List<UpdatePhoto> getMerchantPhotos(CreatMerchantActivity a) {
        return a.merchantPhotos;
    }

    public static List<UpdatePhoto> getJobPhotos(CreatMerchantActivity a) {
        return a.jobPhotos;
    }

    public static String getMerchantTag(CreatMerchantActivity a) {
        return a.merchantTag;
    }

    public static String getAddress(CreatMerchantActivity a) {
        return a.address;
    }

    public static String getLat(CreatMerchantActivity a) {
        return a.lat;
    }

    public static String getLng(CreatMerchantActivity a) {
        return a.lng;
    }

    public static String getBdUid(CreatMerchantActivity a) {
        return a.bdUid;
    }

    public static String getDetailUrl(CreatMerchantActivity a) {
        return a.detailUrl;
    }

    public static String getIndustryId(CreatMerchantActivity a) {
        return a.industryId;
    }

    public static String getGroupIds(CreatMerchantActivity a) {
        return a.groupIds;
    }

    public static String getGroupNames(CreatMerchantActivity a) {
        return a.groupNames;
    }

    /** The title bar's back action: asks before dropping the new store. */
    public static void handleActionClick(CreatMerchantActivity a) {
        // cancelDialog is created in init, so this is only usable after init has run.
        a.cancelDialog.show();
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_creat_merchant);
    }

    @Override
    public void init() {
        // onResume reads from this cache, so it has to be set here before the screen resumes.
        cache = ACache.get(this);
        // A new store starts without photos.
        cache.remove("merchantphoto");
        cache.remove("jobphoto");
        merchantTitleView = (EditText) findViewById(R.id.creat_merchant_title);
        merchantTypeView = (TextView) findViewById(R.id.creat_merchant_type);
        addressView = (TextView) findViewById(R.id.creat_merchant_address);
        merchantPhotoCount = (TextView) findViewById(R.id.creat_merchant_photo_count);
        jobPhotoCount = (TextView) findViewById(R.id.creat_merchant_job_photo_count);
        // The dialog is created once and reused; its confirm listener receives this activity.
        cancelDialog = new MyDialog(this, "提示", "确定放弃创建门店吗？", new CancelClickListener(this));
        Intent i = getIntent();
        // The title is prefilled only for a non-empty extra; otherwise the field keeps whatever
        // the layout gives it.
        if (!TextUtils.isEmpty(i.getStringExtra("merchantTitle"))) {
            merchantTitleView.setText(i.getStringExtra("merchantTitle"));
        }
        // The type label is taken from group_title only when an id came with it; industryId is not
        // filled from the intent, only from a type result.
        if (!TextUtils.isEmpty(i.getStringExtra("id"))) {
            groupIds = i.getStringExtra("id");
            groupNames = i.getStringExtra("group_title");
            merchantTypeView.setText(groupNames);
        }
        // A launching address brings only lat and lng with it, so merchantTag, bdUid and detailUrl
        // stay empty until a place result arrives.
        if (!TextUtils.isEmpty(i.getStringExtra("address"))) {
            address = i.getStringExtra("address");
            lat = i.getStringExtra("currentlat");
            lng = i.getStringExtra("currentlng");
            addressView.setText(address);
        }
        findViewById(R.id.creat_merchant_back).setOnClickListener(new MerchantActionClickListener(this));
        findViewById(R.id.creat_merchant_type_layout).setOnClickListener(new MerchantTypeClickListener(this));
        findViewById(R.id.creat_merchant_address_layout).setOnClickListener(new LocateClickListener(this));
        findViewById(R.id.creat_merchant_photo_layout).setOnClickListener(new MerchantPhotoClickListener(this));
        findViewById(R.id.creat_merchant_job_photo_layout).setOnClickListener(new JobPhotoClickListener(this));
        findViewById(R.id.creat_merchant_submit).setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onResume() {
        super.onResume();
        // A missing key yields null, which shows a blank count; for example, three stored front
        // photos show the text 3张.
        merchantPhotos = (List<UpdatePhoto>) cache.getAsObject("merchantphoto");
        jobPhotos = (List<UpdatePhoto>) cache.getAsObject("jobphoto");
        merchantPhotoCount.setText(merchantPhotos == null ? "" : merchantPhotos.size() + "张");
        jobPhotoCount.setText(jobPhotos == null ? "" : jobPhotos.size() + "张");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing, so earlier place and type values stay as they
        // were.
        if (data == null) {
            return;
        }
        // Request code 0 carries the place fields and 1 the type fields; the codes must match
        // those used when the picker screens were started.
        if (requestCode == 0) {
            address = data.getStringExtra("address");
            lat = data.getStringExtra("currentlat");
            lng = data.getStringExtra("currentlng");
            merchantTag = data.getStringExtra("tag");
            bdUid = data.getStringExtra("bd_uid");
            detailUrl = data.getStringExtra("url");
            addressView.setText(address);
            // The place's name fills the title only when the title is blank after trimming, so a
            // typed title such as "Shop A" is kept while one of only spaces is replaced.
            if (TextUtils.isEmpty(merchantTitleView.getText().toString().trim())) {
                merchantTitleView.setText(data.getStringExtra("name"));
            }
        } else if (requestCode == 1) {
            // industryId is set only here, so a type that came from the launching intent leaves it
            // empty.
            industryId = data.getStringExtra("industry_id");
            groupIds = data.getStringExtra("id");
            groupNames = data.getStringExtra("title");
            merchantTypeView.setText(groupNames);
        }
    }
}
