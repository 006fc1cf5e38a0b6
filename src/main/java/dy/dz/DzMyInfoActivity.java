/*
 * Builds the employer's own page. init binds the views and listeners, then posts the company id
 * from preferences to getMyInfo, and the reply goes to myInfoHandler. The public static accessors
 * hand the views, adapters, blur fields and cached reply to the handlers and listeners outside
 * this class. The touch listener on the scroll view drives the title bar's fade. An edited
 * description comes back through onActivityResult into both the view and the cached reply.
 */
package dy.dz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import dy.bean.MyInfoResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.SharedPreferenceUtil;

import unnamed.ActivityCloseListener;
import unnamed.ActivityExitListener;
import unnamed.ActivityFinishListener;
import unnamed.EditIntroduceClickListener2;
import unnamed.JobListAdapter;
import unnamed.LoginCheckClickListener;
import unnamed.LogoHandler;
import unnamed.MerchantListAdapter2;
import unnamed.MyInfoHandler;
import unnamed.ScrollAlphaTouchListener;
import unnamed.SelectPositionClickListener;

/**
 * The employer's own page: logo over its blurred copy, name, company, description and tags, the
 * jobs he is hiring for and his stores. The title bar fades in as the page scrolls.
 */
public class DzMyInfoActivity extends BaseActivity {
    private ImageView logoView;
    private ImageView blurBackgroundView;
    /**
     * The blurred copy is kept here once it is made, so it can be read back through getBlurBitmap.
     */
    private Bitmap blurBitmap;
    private TextView nameView;
    private TextView merchantTitleView;
    private TextView descriptionView;
    private LinearLayout tagLayout;
    private TextView jobHeaderView;
    private ListView jobListView;
    private View emptyJobView;
    private TextView merchantHeaderView;
    private ListView merchantListView;
    private View titleBar;
    private View titleOverlay;
    private TextView titleView;
    /**
     * The title text stays at this value; nothing in this class changes it.
     */
    private String titleText = "我的主页";
    private JobListAdapter jobAdapter;
    private MerchantListAdapter2 merchantAdapter;
    /**
     * Cached reply; it is null until it is stored through setMyInfoResp, which is why
     * onActivityResult checks it.
     */
    private MyInfoResp myInfoResp;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * The memory cache keeps images decoded after their first load for later displays that use
     * these options.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    /**
     * Both handlers are built with the activity at construction, so they exist before the request
     * in init.
     */
    private Handler blurHandler = new LogoHandler(this);
    private Handler myInfoHandler = new MyInfoHandler(this);

    /** A header with its count in the theme colour, e.g. 我在急招<font color='#3d9ef0'>（3）</font>. */
    public static String buildHeaderHtml(DzMyInfoActivity a, String title, String count) {
        // Title and count are joined as given, without escaping, so the brackets around the number
        // must already be part of count.
        return title + "<font color='#3d9ef0'>" + count + "</font>";
    }

    public static ImageView getBlurBackgroundView(DzMyInfoActivity a) {
        return a.blurBackgroundView;
    }

    public static Bitmap getBlurBitmap(DzMyInfoActivity a) {
        return a.blurBitmap;
    }

    public static Bitmap setBlurBitmap(DzMyInfoActivity a, Bitmap v) {
        return a.blurBitmap = v;
    }

    public static Handler getBlurHandler(DzMyInfoActivity a) {
        return a.blurHandler;
    }

    public static TextView getDescriptionView(DzMyInfoActivity a) {
        return a.descriptionView;
    }

    public static DisplayImageOptions getDisplayOptions(DzMyInfoActivity a) {
        return a.displayOptions;
    }

    public static View getEmptyJobView(DzMyInfoActivity a) {
        return a.emptyJobView;
    }

    public static ImageLoader getImageLoader(DzMyInfoActivity a) {
        return a.imageLoader;
    }

    public static JobListAdapter getJobAdapter(DzMyInfoActivity a) {
        return a.jobAdapter;
    }

    public static JobListAdapter setJobAdapter(DzMyInfoActivity a, JobListAdapter v) {
        return a.jobAdapter = v;
    }

    public static TextView getJobHeaderView(DzMyInfoActivity a) {
        return a.jobHeaderView;
    }

    public static ListView getJobListView(DzMyInfoActivity a) {
        return a.jobListView;
    }

    public static ImageView getLogoView(DzMyInfoActivity a) {
        return a.logoView;
    }

    public static MerchantListAdapter2 getMerchantAdapter(DzMyInfoActivity a) {
        return a.merchantAdapter;
    }

    public static MerchantListAdapter2 setMerchantAdapter(DzMyInfoActivity a, MerchantListAdapter2 v) {
        return a.merchantAdapter = v;
    }

    public static TextView getMerchantHeaderView(DzMyInfoActivity a) {
        return a.merchantHeaderView;
    }

    public static ListView getMerchantListView(DzMyInfoActivity a) {
        return a.merchantListView;
    }

    public static TextView getMerchantTitleView(DzMyInfoActivity a) {
        return a.merchantTitleView;
    }

    public static MyInfoResp getMyInfoResp(DzMyInfoActivity a) {
        return a.myInfoResp;
    }

    public static MyInfoResp setMyInfoResp(DzMyInfoActivity a, MyInfoResp v) {
        return a.myInfoResp = v;
    }

    public static TextView getNameView(DzMyInfoActivity a) {
        return a.nameView;
    }

    public static View getTitleBar(DzMyInfoActivity a) {
        return a.titleBar;
    }

    public static View getTitleOverlay(DzMyInfoActivity a) {
        return a.titleOverlay;
    }

    public static String getTitleText(DzMyInfoActivity a) {
        return a.titleText;
    }

    public static TextView getTitleView(DzMyInfoActivity a) {
        return a.titleView;
    }

    /** One label per tag, replacing the shown ones. */
    public static void showMerchantTags(DzMyInfoActivity a, List<String> tags) {
        // Clearing first lets a repeated reply replace the labels instead of adding to them. An
        // empty list leaves the row empty, and a null list throws NullPointerException in the
        // loop.
        a.tagLayout.removeAllViews();
        for (String tag : tags) {
            TextView label = new TextView(a);
            label.setText(tag);
            // Padding is in pixels: 8 left and right, 4 top and bottom.
            label.setPadding(8, 4, 8, 4);
            a.tagLayout.addView(label);
        }
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_my_info);
    }

    @Override
    public void init() {
        logoView = (ImageView) findViewById(R.id.my_info_logo);
        blurBackgroundView = (ImageView) findViewById(R.id.my_info_blur_bg);
        nameView = (TextView) findViewById(R.id.my_info_name);
        merchantTitleView = (TextView) findViewById(R.id.my_info_merchant_title);
        descriptionView = (TextView) findViewById(R.id.my_info_description);
        tagLayout = (LinearLayout) findViewById(R.id.my_info_tags);
        jobHeaderView = (TextView) findViewById(R.id.my_info_job_header);
        jobListView = (ListView) findViewById(R.id.my_info_job_list);
        emptyJobView = findViewById(R.id.my_info_job_empty);
        merchantHeaderView = (TextView) findViewById(R.id.my_info_merchant_header);
        merchantListView = (ListView) findViewById(R.id.my_info_merchant_list);
        titleBar = findViewById(R.id.my_info_title_bar);
        titleOverlay = findViewById(R.id.my_info_title_overlay);
        titleView = (TextView) findViewById(R.id.title_name_new);
        findViewById(R.id.my_info_header_back).setOnClickListener(new ActivityCloseListener(this));
        findViewById(R.id.back_imageView).setOnClickListener(new ActivityExitListener(this));
        findViewById(R.id.my_info_overlay_back).setOnClickListener(new ActivityFinishListener(this));
        findViewById(R.id.my_info_edit).setOnClickListener(new LoginCheckClickListener(this));
        // The fade is driven by touch events on the scroll view, handled by
        // ScrollAlphaTouchListener with this activity as its owner.
        findViewById(R.id.my_info_scroll).setOnTouchListener(new ScrollAlphaTouchListener(this));
        descriptionView.setOnClickListener(new EditIntroduceClickListener2(this));
        emptyJobView.setOnClickListener(new SelectPositionClickListener(this));
        // The preference key is "companyid" while the request key is "company_id". A missing
        // preference sends whatever getInfoString returns for an absent key.
        map.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        // Posts the inherited map, which now holds company_id; the reply is delivered to
        // myInfoHandler.
        CommonController.getInstance().post("http://api.recruit.example/FastRecruit/getMyInfo", map, this, myInfoHandler, MyInfoResp.class);
    }

    /** The description editor (request 0) hands the new text back under "selfIntroduce". */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: request code 0, a data intent, and a non-null text. A
        // result with no intent or no text leaves the page as it is, and resultCode is not
        // consulted.
        if (requestCode == 0 && data != null && data.getStringExtra("selfIntroduce") != null) {
            if (myInfoResp != null) {
                // Also updates the cached reply, so later reads through getMyInfoResp see the
                // edited description. The update is skipped when the reply has not arrived yet.
                myInfoResp.list.description = data.getStringExtra("selfIntroduce");
            }
            // The view is set even when the cached reply is still null.
            descriptionView.setText(data.getStringExtra("selfIntroduce"));
        }
    }
}
