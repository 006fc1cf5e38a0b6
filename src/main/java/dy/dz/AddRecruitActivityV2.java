/*
 * Runs the screen where a company publishes a recruitment post, and moves the form's data between
 * views, dialogs, network callbacks and a disk cache. onCreate posts two requests: one for the
 * position's configuration, keyed by position and industry ids, and one for the company's default
 * merchant. Each response is answered on its own Handler built around this activity. init reads
 * the intent extras, binds the views and gives each form row its own listener object built with
 * this activity. Those outside classes can reach the private state through the static get, set and
 * show...For wrappers at the end. The draft posting lives in the cache under recuit_detail:
 * onResume loads or seeds it, and the merchant picker result writes merchant ids back into it.
 */
package dy.dz;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;

import dy.adapter.CategoryAdapter;
import dy.bean.CategoryItemBean;
import dy.bean.DefaultMerchantResp;
import dy.bean.JobTagResp;
import dy.bean.PositionConfigResp;
import dy.bean.RecuitDetail;
import dy.bean.merchantlist.MerchantListResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.ACache;
import dy.util.Common;
import dy.util.SharedPreferenceUtil;
import dy.view.FlowLayout;

import java.util.LinkedHashMap;
import java.util.List;

import kankan.wheel.widget.WheelView;

import unnamed.RecruitConfigHandler;
import unnamed.GenderClickListener;
import unnamed.AgeClickListener;
import unnamed.WorkExperienceClickListener;
import unnamed.RestTypeClickListener;
import unnamed.WorkShiftClickListener;
import unnamed.RelevanceStoreClickListener;
import unnamed.WorkTimePickerClickListener;
import unnamed.IntroduceClickListener;
import unnamed.SubmitRecruitClickListener;
import unnamed.DialogCancelListener;
import unnamed.MerchantListHandler;
import unnamed.DialogCancelAltListener;
import unnamed.CategoryDialogSelectListener;
import unnamed.CategoryDialogCloseListener;
import unnamed.TimeDialogBackListener;
import unnamed.TimeDialogTitleListener;
import unnamed.TimeDialogConfirmListener;
import unnamed.RecruitWheelChangedListener;
import unnamed.RecruitWheelClickListener;
import unnamed.RecruitWheelScrollListener;
import unnamed.RecruitDialogKeyListener;
import unnamed.PublishJobHandler;
import unnamed.DialogDismissClickListener;
import unnamed.EmptyWheelChangedListener;
import unnamed.DialogCancelClickListener;
import unnamed.CategoryItemSelectListener;
import unnamed.DialogCloseClickListener;
import unnamed.WelfareTagHandler;
import unnamed.JobAdvantageTagHandler;
import unnamed.MerchantHandler;
import unnamed.FinishClickListener2;
import unnamed.HeadCountClickListener;
import unnamed.SalaryClickListener;
import unnamed.ScaledNumericWheelAdapter;

public class AddRecruitActivityV2 extends BaseActivity {
    private ImageView backImage;
    private ImageView arrowImage;
    private TextView titleText;
    private List<CategoryItemBean> categoryItems;

    private String experience;
    private String welfare;
    private String salaryRange;
    private String workCity;
    private String workTime;
    private String education;

    private String positionId;
    private String industryId;
    private String jobTitle;

    /**
     * Starts empty so getSelfIntroduce does not return null before the intro screen answers. The
     * request code 0 branch of onActivityResult overwrites it and the intro TextView together.
     */
    private String self_intro = "";

    private TextView selfIntroText;

    private RelativeLayout companyLayout;
    private RelativeLayout industryLayout;
    private RelativeLayout positionLayout;
    private RelativeLayout cityLayout;
    private RelativeLayout areaLayout;
    private RelativeLayout introLayout;

    private LinearLayout salaryLayout;
    private LinearLayout educationLayout;
    private LinearLayout welfareLayout;

    private TextView companyNameText;
    private TextView companyText;
    private TextView industryText;
    private TextView positionText;
    private TextView cityText;
    private TextView merchantText;
    private TextView educationText;
    private TextView salaryText;
    private TextView experienceText;
    private TextView contactText;
    private TextView phoneText;
    private TextView welfareText;

    private BootstrapButton submitButton;

    private TextView positionTitleText;

    /**
     * Loaded once in onCreate and reused by setTextWithColor for every updated value, so
     * setTextWithColor needs onCreate to have run first.
     */
    private Animation fadeInAnimation;
    /**
     * Holds the position configuration. Within this class it is assigned only through
     * setPositionConfig and read only through getPositionConfig.
     */
    private PositionConfigResp positionConfig;

    private JobTagResp jobTags;
    private JobTagResp industryTags;

    /**
     * Filled from the merchant picker's comma-separated merchant_id extra, so "12,34" becomes two
     * entries. It stays null until a result with result code 100 and a non-empty id and title
     * arrives.
     */
    private String[] merchantIidsArray;

    private int categoryType;
    private int currentIndex = 0;

    private EditText positionEdit;
    private FlowLayout tagFlow1;
    private FlowLayout tagFlow2;

    private LinearLayout flagLayout;

    /**
     * Starts as a fresh object so getRecuitDetail is non-null even before onResume. onResume
     * replaces it with the cached copy, or with a newly initialized one when the cache is empty.
     */
    private RecuitDetail recuitDetail = new RecuitDetail();

    /**
     * Written only through setMerchantSelected.
     */
    private boolean merchantChanged = false;

    private boolean merchantLoaded = false;

    /**
     * Reset to false each time showTimeDialog opens, so a true value from isJobDetailChanged can
     * only come from a setJobDetailChanged call made after the latest time dialog appeared.
     */
    private boolean isChanged;

    // 工作时间选择的默认起止时间
    private int defaultStartHour = 8;
    /**
     * With the hour fields these form an 8:00 to 16:00 range. Outside this class they can be read
     * and replaced only through the static getStartHour through setEndMinute pairs.
     */
    private int defaultStartMinute = 0;
    private int defaultEndHour = 16;
    private int defaultEndMinute = 0;

    /**
     * The "from" intent extra. Only the value "login" changes what init does.
     */
    private String fromSource;

    /**
     * The disk cache for this activity. Its recuit_detail entry holds the draft RecuitDetail
     * shared by onResume, onActivityResult and whatever obtains the cache through getCache1 to
     * getCache5.
     */
    private ACache mCache;

    private TextView headerText;

    /**
     * Each Handler is constructed with this activity. This one is passed with the
     * getPositionConfig request in onCreate, together with PositionConfigResp.class as the
     * response type.
     */
    private Handler positionConfigHandler = new RecruitConfigHandler(this);

    /**
     * Passed only with the merchant list request that init posts when the screen was opened from
     * login.
     */
    private Handler merchantHandler = new MerchantListHandler(this);

    /**
     * Not passed to any request in this class; other code obtains it through getRecruitHandler.
     */
    private Handler publichHandler = new PublishJobHandler(this);

    /**
     * Handed out through getJobTagHandler, while the next one is handed out through
     * getCategoryHandler, whose name does not match its field.
     */
    private Handler jobTagsHandler = new WelfareTagHandler(this);

    private Handler industryTagsHandler = new JobAdvantageTagHandler(this);

    /**
     * Paired with the default merchant request in onCreate, whose response type is
     * DefaultMerchantResp.
     */
    private Handler defaultMerchantHandler = new MerchantHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, because onResume follows onCreate in the Android lifecycle and reads
        // the cache straight away.
        mCache = ACache.get(this);

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_fade);

        // These are sent as position_id and industry_id, copied from the fields that init fills
        // from the positionid and industry_id intent extras. A null extra puts a null value into
        // the map.
        map.put("position_id", positionId);
        map.put("industry_id", industryId);

        CommonController.getInstance().postWithAK("http://jp.jobapp.example/jp/app/v1/config/getPositionConfig", map, this, positionConfigHandler, PositionConfigResp.class);

        // A separate map carries only company_id from shared preferences, so this request does not
        // include the position keys placed in the shared map above.
        LinkedHashMap<String, String> map2 = new LinkedHashMap<String, String>();
        map2.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        CommonController.getInstance().post("http://api.jobapp.example/CompanyJob/getPushJobDefaultMerchant", map2, this, defaultMerchantHandler, DefaultMerchantResp.class);

    }

    @Override
    public void init() {
        // Any of these extras may be null when the launching intent did not set it. A null or
        // empty title is handled at the TextUtils.isEmpty check below.
        jobTitle = getIntent().getStringExtra("PositionTitle");//职位名称
        positionId = getIntent().getStringExtra("positionid");//职位ID
        industryId = getIntent().getStringExtra("industry_id");//行业ID
        fromSource = getIntent().getStringExtra("from");

        flagLayout = (LinearLayout) findViewById(R.id.layout_flag);

        //来自登陆页时请求商家列表并隐藏标识栏，否则显示
        if (TextUtils.equals(fromSource, "login")) {
            // This request reuses the shared map, so it sends whatever entries that map holds at
            // this moment, including the position and industry ids if they were already put there.
            CommonController.getInstance().post("http://api.jobapp.example/Company/getJobMerchantListForCity", map, this, merchantHandler, MerchantListResp.class);
            flagLayout.setVisibility(View.GONE);
        } else {
            flagLayout.setVisibility(View.VISIBLE);
        }

        backImage = (ImageView) findViewById(R.id.back);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(new FinishClickListener2(this));


        titleText = (TextView) findViewById(R.id.header_text);
        selfIntroText = (TextView) findViewById(R.id.self_intro_text);

        tagFlow1 = (FlowLayout) findViewById(R.id.category_list1);
        tagFlow2 = (FlowLayout) findViewById(R.id.category_list2);

        titleText.setText("发布招聘");

        headerText = (TextView) findViewById(R.id.work_intro);
        // The full-width "（" sits at index 4 and "）" at index 18. So characters 0 to 3 get the red
        // 48px style, characters 5 to 17 get the gray 36px style, and the brackets themselves keep
        // the TextView defaults. If the text changes it must still contain both brackets, since
        // indexOf would return -1 and setSpan rejects negative bounds.
        SpannableString s = new SpannableString("加急招人（完善加急选项可以更快招到人）");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bright_red)), 0, s.toString().indexOf("（"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(48), 0, s.toString().indexOf("（"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_text_gray)), s.toString().indexOf("（") + 1, s.toString().indexOf("）"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(36), s.toString().indexOf("（") + 1, s.toString().indexOf("）"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerText.setText(s);

        positionTitleText = (TextView) findViewById(R.id.telephone_text);
        positionEdit = (EditText) findViewById(R.id.title_alias_edit);

        // With a null or empty title, the label and the edit hint stay as the layout defines them.
        if (!TextUtils.isEmpty(jobTitle)) {
            positionTitleText.setText(jobTitle);
            positionEdit.setHint(jobTitle + "（可编辑）");
        }
        positionEdit.clearFocus();

        // Field names and view ids differ from here on. companyText binds head_count_text,
        // companyNameText binds salary_text, industry binds gender, position binds age, and city
        // binds work_experience. Layout changes must follow the ids, not the field names.
        companyText = (TextView) findViewById(R.id.head_count_text);
        companyLayout = (RelativeLayout) findViewById(R.id.head_count_layout);

        companyNameText = (TextView) findViewById(R.id.salary_text);

        industryLayout = (RelativeLayout) findViewById(R.id.salary_layout);
        industryText = (TextView) findViewById(R.id.gender_text);
        positionLayout = (RelativeLayout) findViewById(R.id.gender_layout);
        positionText = (TextView) findViewById(R.id.age_text);

        cityLayout = (RelativeLayout) findViewById(R.id.age_layout);
        cityText = (TextView) findViewById(R.id.work_experience_text);
        areaLayout = (RelativeLayout) findViewById(R.id.work_experience_layout);

        merchantText = (TextView) findViewById(R.id.merchant_text);

        introLayout = (RelativeLayout) findViewById(R.id.layout_relevance);

        phoneText = (TextView) findViewById(R.id.tv_phone);
        contactText = (TextView) findViewById(R.id.tv_contact);

        salaryLayout = (LinearLayout) findViewById(R.id.ll_salary);
        educationLayout = (LinearLayout) findViewById(R.id.ll_education);
        welfareLayout = (LinearLayout) findViewById(R.id.ll_welfare);

        arrowImage = (ImageView) findViewById(R.id.orange_arrow);
        educationText = (TextView) findViewById(R.id.tv_education);
        welfareText = (TextView) findViewById(R.id.tv_welfare);
        experienceText = (TextView) findViewById(R.id.tv_experience);

        salaryText = (TextView) findViewById(R.id.tv_salary);

        submitButton = (BootstrapButton) findViewById(R.id.submit);


        // Each row gets its own listener object built with this activity. The click behaviour
        // lives in those classes, not here.
        findViewById(R.id.head_count_layout).setOnClickListener(new HeadCountClickListener(this));

        findViewById(R.id.salary_layout).setOnClickListener(new SalaryClickListener(this));

        findViewById(R.id.gender_layout).setOnClickListener(new GenderClickListener(this));

        findViewById(R.id.age_layout).setOnClickListener(new AgeClickListener(this));

        findViewById(R.id.work_experience_layout).setOnClickListener(new WorkExperienceClickListener(this));

        findViewById(R.id.job_type_layout).setOnClickListener(new RestTypeClickListener(this));

        findViewById(R.id.job_mode_layout).setOnClickListener(new WorkShiftClickListener(this));

        findViewById(R.id.layout_relevance).setOnClickListener(new RelevanceStoreClickListener(this));

        salaryLayout.setOnClickListener(new WorkTimePickerClickListener(this));

        findViewById(R.id.ll_self_intro).setOnClickListener(new IntroduceClickListener(this));

        submitButton.setOnClickListener(new SubmitRecruitClickListener(this));
    }

    /**
     * Shows serverItems as a full-screen list under the given title. The back arrow, the title
     * text and the close view each get a listener that holds the dialog, and a row pick goes to
     * CategoryDialogSelectListener. Nothing is returned; any result travels through those
     * listeners.
     */
    private void showCategoryDialog(List<CategoryItemBean> serverItems, String title) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_with_back, null);
        Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen);

        ListView lv_category = (ListView) dialogView.findViewById(R.id.xm_category_list_id);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.dialog_back);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new DialogCancelListener(this, dialog));

        TextView textView = (TextView) dialogView.findViewById(R.id.header_text);
        textView.setText(title);
        textView.setOnClickListener(new DialogCancelAltListener(this, dialog));

        CategoryAdapter categoryAdapter = new CategoryAdapter(this, serverItems, new CategoryDialogSelectListener(this, dialog));
        lv_category.setAdapter(categoryAdapter);

        // requestWindowFeature has to be called before setContentView; Android refuses window
        // features once content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));


        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画

        // Width and height are changed on the window's own attributes object.
        // onWindowAttributesChanged below is the step that hands the changed attributes back to
        // the dialog.
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;

        View confirmView = dialogView.findViewById(R.id.dialog_close);
        confirmView.setOnClickListener(new CategoryDialogCloseListener(this, dialog));

        dialog.onWindowAttributesChanged(wl);
        // A touch outside the content area cancels the dialog the same way the back and close
        // views can.
        dialog.setCanceledOnTouchOutside(true);


        dialog.show();
    }

    /**
     * Builds the full-screen start and end time picker: four wheels (start hour, start minute, end
     * hour, end minute), mirrored by four text labels. startHour and endHour feed the wheel
     * adapters. The four ...Def values choose both the initial wheel positions and the initial
     * label text. constTitle reaches only the confirm listener.
     */
    private void showTimeDialog(List<CategoryItemBean> serverItems, int startHour, int endHour, int startHourDef, int startMinuteDef, int endHourDef, int endMinuteDef, String title, String constTitle) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_with_timepicker, null);
        Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen);

        ImageView imageView = (ImageView) dialogView.findViewById(R.id.back);
        imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(R.drawable.ic_arrow_back_white);
        imageView.setOnClickListener(new TimeDialogBackListener(this, dialog));

        TextView textView = (TextView) dialogView.findViewById(R.id.header_text);
        textView.setText(title);

        // Reset before any wheel listener is attached, so a change flag left over from a previous
        // dialog does not carry into this one.
        isChanged = false;

        textView.setOnClickListener(new TimeDialogTitleListener(this, dialog));

        TextView lHourText = (TextView) dialogView.findViewById(R.id.left_hour_text);
        TextView lMinuteText = (TextView) dialogView.findViewById(R.id.left_minute_text);
        TextView rHourText = (TextView) dialogView.findViewById(R.id.right_hour_text);
        TextView rMinuteText = (TextView) dialogView.findViewById(R.id.right_minute_text);

        textView.setText(title);

        Typeface typeFace = Common.getTypeFace(this);       //引用字体文件

        lHourText.setTypeface(typeFace);
        lMinuteText.setTypeface(typeFace);
        rHourText.setTypeface(typeFace);
        rMinuteText.setTypeface(typeFace);

        // The labels show the defaults before any wheel moves. Only a minute of exactly 0 is
        // padded, so 0 shows "00", while 30 shows "30" and 5 shows "5".
        lHourText.setText(startHourDef + "");

        if (startMinuteDef == 0) {
            lMinuteText.setText("0" + startMinuteDef);
        } else {
            lMinuteText.setText(startMinuteDef + "");
        }
        rHourText.setText(endHourDef + "");
        if (endMinuteDef == 0) {
            rMinuteText.setText("0" + endMinuteDef);
        } else {
            rMinuteText.setText(endMinuteDef + "");
        }

        View confirmView = dialogView.findViewById(R.id.time_confirm);
        // The confirm listener is handed the four labels rather than the wheels, along with
        // constTitle and the dialog.
        confirmView.setOnClickListener(new TimeDialogConfirmListener(this, lHourText, lMinuteText, rHourText, rMinuteText, constTitle, dialog));

        WheelView lHour = (WheelView) dialogView.findViewById(R.id.left_hour);
        WheelView lMinute = (WheelView) dialogView.findViewById(R.id.left_minute);
        WheelView rHour = (WheelView) dialogView.findViewById(R.id.right_hour);
        WheelView rMinute = (WheelView) dialogView.findViewById(R.id.right_minute);

        lHour.setViewAdapter(new ScaledNumericWheelAdapter(this, this, startHour, 1));
        lMinute.setViewAdapter(new ScaledNumericWheelAdapter(this, this, endHour, 15));
        rHour.setViewAdapter(new ScaledNumericWheelAdapter(this, this, startHour, 1));
        rMinute.setViewAdapter(new ScaledNumericWheelAdapter(this, this, endHour, 15));

        // setCurrentItem takes an item position, so each default is used as an index into its
        // adapter. With the 8 and 16 defaults the hour wheels select items 8 and 16, and a minute
        // of 0 selects the first minute item.
        lHour.setCurrentItem(startHourDef);
        lMinute.setCurrentItem(startMinuteDef);
        rHour.setCurrentItem(endHourDef);
        rMinute.setCurrentItem(endMinuteDef);

        // Each wheel first gets the listener from addWheelListener and then the shared changing
        // listener below. Two changing listeners therefore run on every change of a wheel.
        addWheelListener(lHour, "StartHour");
        addWheelListener(lMinute, "StartMinute");
        addWheelListener(rHour, "EndHour");
        addWheelListener(rMinute, "EndMinute");

        // One instance of each listener type is shared by all four wheels. The changing listener
        // holds the four wheels but only the two start labels, while the scrolling listener holds
        // all four labels.
        RecruitWheelChangedListener wheelChangedListener = new RecruitWheelChangedListener(this, lHour, lMinute, rHour, rMinute, lHourText, lMinuteText);
        lHour.addChangingListener(wheelChangedListener);
        lMinute.addChangingListener(wheelChangedListener);
        rHour.addChangingListener(wheelChangedListener);
        rMinute.addChangingListener(wheelChangedListener);

        RecruitWheelClickListener wheelClickListener = new RecruitWheelClickListener(this);
        lHour.addClickingListener(wheelClickListener);
        lMinute.addClickingListener(wheelClickListener);
        rHour.addClickingListener(wheelClickListener);
        rMinute.addClickingListener(wheelClickListener);

        RecruitWheelScrollListener wheelScrollListener = new RecruitWheelScrollListener(this, lHour, lMinute, rHour, rMinute, lHourText, lMinuteText, rHourText, rMinuteText);
        lHour.addScrollingListener(wheelScrollListener);
        lMinute.addScrollingListener(wheelScrollListener);
        rHour.addScrollingListener(wheelScrollListener);
        rMinute.addScrollingListener(wheelScrollListener);

        dialog.setOnKeyListener(new RecruitDialogKeyListener(this));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));


        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画

        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // In this dialog the close view dismisses through DialogDismissClickListener, whereas the
        // list dialogs give the same id their own close listeners.
        View cancelView = dialogView.findViewById(R.id.dialog_close);
        cancelView.setOnClickListener(new DialogDismissClickListener(this, dialog));


        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }

    /**
     * 监听WheelView是否被转动
     *
     * @param wheelView 监听的对象
     * @param attr      操作类型
     */
    private void addWheelListener(WheelView wheelView, String attr) {
        // attr is not passed on, so every wheel gets an identical EmptyWheelChangedListener built
        // with this activity.
        wheelView.addChangingListener(new EmptyWheelChangedListener(this));
    }

    /**
     * Uses the same full-screen list layout as showCategoryDialog, but with different listener
     * classes for the title, the row pick and the close view. The back arrow is made visible here
     * without a click listener of its own.
     */
    private void showSimpleCategoryDialog(List<CategoryItemBean> serverItems, String title) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_with_back, null);
        Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen);

        ListView lv_category = (ListView) dialogView.findViewById(R.id.xm_category_list_id);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.dialog_back);
        imageView.setVisibility(View.VISIBLE);

        TextView textView = (TextView) dialogView.findViewById(R.id.header_text);
        textView.setText(title);
        textView.setOnClickListener(new DialogCancelClickListener(this, dialog));

        CategoryAdapter categoryAdapter;
        categoryAdapter = new CategoryAdapter(this, serverItems, new CategoryItemSelectListener(this, dialog));

        lv_category.setAdapter(categoryAdapter);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));


        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画

        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;

        View confirmView = dialogView.findViewById(R.id.dialog_close);
        confirmView.setOnClickListener(new DialogCloseClickListener(this, dialog));

        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);


        dialog.show();
    }


    /**
     * Sets the text and its color, then replays the one shared fade animation. The color argument
     * is a resolved color value, not a resource id.
     */
    private void setTextWithColor(TextView textView, String content, int color) {
        textView.setText(content);
        textView.setTextColor(color);
        textView.startAnimation(fadeInAnimation);
    }


    /**
     * The view lookups in init depend on this layout having been set first.
     */
    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_add_recruit2);
    }

    /**
     * 处理从别的页面传递进来的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (data != null) {
                // If the extra is missing this yields null, and setText(null) leaves the intro
                // label empty.
                self_intro = data.getStringExtra("selfIntroduce");
                selfIntroText.setText(self_intro);
            }
        } else if (resultCode == 100) {
            // 关联商家的返回结果
            String merchantIds = data.getStringExtra("merchant_id");
            String merchantTitles = data.getStringExtra("merchantTitle");

            if (!TextUtils.isEmpty(merchantIds) && !TextUtils.isEmpty(merchantTitles)) {

                // For example, merchant_id "12,34,56" with merchantTitle "A,B,C" gives
                // "已关联A等3家企业", while "12" with "A" gives "已关联A". The count comes from the id array
                // and the name from the first title.
                merchantIidsArray = merchantIds.split(",");
                String[] merchantTitlesArray = merchantTitles.split(",");
                if (merchantIidsArray.length == 1) {
                    merchantText.setText("已关联" + merchantTitlesArray[0]);
                } else {
                    merchantText.setText("已关联" + merchantTitlesArray[0] + "等" + merchantIidsArray.length + "家企业");
                }
            }
            // The draft is reloaded from the cache, given the raw merchant_id string, and written
            // back, so the field and the cached copy agree. This runs even when the ids or titles
            // above were empty. Android delivers onActivityResult before onResume, so this relies
            // on an entry stored by an earlier onResume.
            recuitDetail = (RecuitDetail) mCache.getAsObject("recuit_detail");
            recuitDetail.merchant_ids = data.getStringExtra("merchant_id");
            mCache.put("recuit_detail", recuitDetail);
        }
    }

    @Override
    protected void onResume() {
        // If no draft is cached, Common.initRecuitDetail seeds one and stores it. Later reads of
        // recuit_detail, such as the one in onActivityResult, then find an object.
        super.onResume();
        recuitDetail = (RecuitDetail) mCache.getAsObject("recuit_detail");
        if (recuitDetail == null) {
            recuitDetail = Common.initRecuitDetail();
            mCache.put("recuit_detail", recuitDetail);
        }
    }

    /**
     * Each static method below takes the activity explicitly and reads one private field. This
     * lets other classes reach this activity's private state without the fields being widened.
     */
    public static TextView getCompanyText(AddRecruitActivityV2 activity) {
        return activity.companyText;
    }

    public static TextView getCompanyNameText(AddRecruitActivityV2 activity) {
        return activity.companyNameText;
    }

    public static TextView getIndustryText(AddRecruitActivityV2 activity) {
        return activity.industryText;
    }

    public static TextView getPositionText(AddRecruitActivityV2 activity) {
        return activity.positionText;
    }

    public static TextView getCityText(AddRecruitActivityV2 activity) {
        return activity.cityText;
    }

    public static TextView getContactText(AddRecruitActivityV2 activity) {
        return activity.contactText;
    }

    public static TextView getPhoneText(AddRecruitActivityV2 activity) {
        return activity.phoneText;
    }

    public static TextView getEducationText(AddRecruitActivityV2 activity) {
        return activity.educationText;
    }

    public static TextView getMerchantText(AddRecruitActivityV2 activity) {
        return activity.merchantText;
    }

    public static BootstrapButton getSubmitButton(AddRecruitActivityV2 activity) {
        return activity.submitButton;
    }

    public static FlowLayout getTagFlow1(AddRecruitActivityV2 activity) {
        return activity.tagFlow1;
    }

    public static FlowLayout getTagFlow2(AddRecruitActivityV2 activity) {
        return activity.tagFlow2;
    }

    public static EditText getPositionEdit(AddRecruitActivityV2 activity) {
        return activity.positionEdit;
    }

    /**
     * Returns the PositionTitle intent extra, not the text currently typed into positionEdit.
     */
    public static String getPositionTitle(AddRecruitActivityV2 activity) {
        return activity.jobTitle;
    }

    public static String getPositionId(AddRecruitActivityV2 activity) {
        return activity.positionId;
    }

    public static String getIndustryId(AddRecruitActivityV2 activity) {
        return activity.industryId;
    }

    /**
     * Returns "" until a request code 0 result sets the intro, and null if that result carried no
     * selfIntroduce extra.
     */
    public static String getSelfIntroduce(AddRecruitActivityV2 activity) {
        return activity.self_intro;
    }

    public static RecuitDetail getRecuitDetail(AddRecruitActivityV2 activity) {
        return activity.recuitDetail;
    }

    public static PositionConfigResp getPositionConfig(AddRecruitActivityV2 activity) {
        return activity.positionConfig;
    }

    public static JobTagResp getJobTagResp(AddRecruitActivityV2 activity) {
        return activity.jobTags;
    }

    public static JobTagResp getIndustryTagResp(AddRecruitActivityV2 activity) {
        return activity.industryTags;
    }

    public static Handler getJobTagHandler(AddRecruitActivityV2 activity) {
        return activity.jobTagsHandler;
    }

    /**
     * Returns industryTagsHandler despite the getter's name.
     */
    public static Handler getCategoryHandler(AddRecruitActivityV2 activity) {
        return activity.industryTagsHandler;
    }

    /**
     * Returns publichHandler, the handler that no request in this class is given.
     */
    public static Handler getRecruitHandler(AddRecruitActivityV2 activity) {
        return activity.publichHandler;
    }

    public static List<CategoryItemBean> getCategoryItems(AddRecruitActivityV2 activity) {
        return activity.categoryItems;
    }

    /**
     * These four return the stored default range, not the wheels' current positions.
     */
    public static int getStartHour(AddRecruitActivityV2 activity) {
        return activity.defaultStartHour;
    }

    public static int getStartMinute(AddRecruitActivityV2 activity) {
        return activity.defaultStartMinute;
    }

    public static int getEndHour(AddRecruitActivityV2 activity) {
        return activity.defaultEndHour;
    }

    public static int getEndMinute(AddRecruitActivityV2 activity) {
        return activity.defaultEndMinute;
    }

    public static boolean isJobDetailChanged(AddRecruitActivityV2 activity) {
        return activity.isChanged;
    }

    /**
     * getMap1 through getMap30 all return the same map instance. A change made through any of them
     * is seen through every other and by any later request that sends map.
     */
    public static LinkedHashMap<String, String> getMap1(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap2(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap3(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap4(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap5(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap6(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap7(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap8(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap9(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap10(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap11(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap12(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap13(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap14(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap15(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap16(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap17(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap18(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap19(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap20(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap21(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap22(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap23(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap24(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap25(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap26(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap27(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap28(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap29(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    public static LinkedHashMap<String, String> getMap30(AddRecruitActivityV2 activity) {
        return activity.map;
    }

    /**
     * getCache1 through getCache5 all return the same ACache, so they share the recuit_detail
     * entry.
     */
    public static ACache getCache1(AddRecruitActivityV2 activity) {
        return activity.mCache;
    }

    public static ACache getCache2(AddRecruitActivityV2 activity) {
        return activity.mCache;
    }

    public static ACache getCache3(AddRecruitActivityV2 activity) {
        return activity.mCache;
    }

    public static ACache getCache4(AddRecruitActivityV2 activity) {
        return activity.mCache;
    }

    public static ACache getCache5(AddRecruitActivityV2 activity) {
        return activity.mCache;
    }

    /**
     * Each setter assigns the field and returns the value it assigned, so a caller can store and
     * use the value in one expression, as with a Java assignment.
     */
    public static RecuitDetail setRecuitDetail(AddRecruitActivityV2 activity, RecuitDetail value) {
        activity.recuitDetail = value;
        return value;
    }

    public static PositionConfigResp setPositionConfig(AddRecruitActivityV2 activity, PositionConfigResp value) {
        activity.positionConfig = value;
        return value;
    }

    public static JobTagResp setJobTagResp(AddRecruitActivityV2 activity, JobTagResp value) {
        activity.jobTags = value;
        return value;
    }

    public static JobTagResp setIndustryTagResp(AddRecruitActivityV2 activity, JobTagResp value) {
        activity.industryTags = value;
        return value;
    }

    public static int setStartHour(AddRecruitActivityV2 activity, int value) {
        activity.defaultStartHour = value;
        return value;
    }

    public static int setStartMinute(AddRecruitActivityV2 activity, int value) {
        activity.defaultStartMinute = value;
        return value;
    }

    public static int setEndHour(AddRecruitActivityV2 activity, int value) {
        activity.defaultEndHour = value;
        return value;
    }

    public static int setEndMinute(AddRecruitActivityV2 activity, int value) {
        activity.defaultEndMinute = value;
        return value;
    }

    /**
     * The only way other classes can set isChanged; showTimeDialog sets it back to false whenever
     * a time dialog opens.
     */
    public static boolean setJobDetailChanged(AddRecruitActivityV2 activity, boolean value) {
        activity.isChanged = value;
        return value;
    }

    /**
     * Writes the merchantChanged field despite the different method name.
     */
    public static boolean setMerchantSelected(AddRecruitActivityV2 activity, boolean value) {
        activity.merchantChanged = value;
        return value;
    }

    /**
     * These forwarders pass their arguments unchanged to the private dialog and text methods. They
     * build and show views, so they belong on the UI thread.
     */
    public static void showCategoryDialogFor(AddRecruitActivityV2 activity, List<CategoryItemBean> items, String title) {
        activity.showCategoryDialog(items, title);
    }

    public static void showSimpleCategoryDialogFor(AddRecruitActivityV2 activity, List<CategoryItemBean> items, String title) {
        activity.showSimpleCategoryDialog(items, title);
    }

    public static void showTimeDialogFor(AddRecruitActivityV2 activity, List<CategoryItemBean> items, int startHour, int endHour, int startHourDef, int startMinuteDef, int endHourDef, int endMinuteDef, String title, String constTitle) {
        activity.showTimeDialog(items, startHour, endHour, startHourDef, startMinuteDef, endHourDef, endMinuteDef, title, constTitle);
    }

    /**
     * color must be a resolved color value, because setTextWithColor hands it straight to
     * setTextColor.
     */
    public static void setTextWithColorFor(AddRecruitActivityV2 activity, TextView textView, String content, int color) {
        activity.setTextWithColor(textView, content, color);
    }
}
