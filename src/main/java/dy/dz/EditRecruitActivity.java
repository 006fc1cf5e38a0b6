/*
 * Loads one published job by posting "job_id", taken from the "jobId" extra, and the request names
 * detailHandler as the receiver of the reply. Welfare and advantage tag lists arrive through
 * jobTagHandler and jobAdvsHandler, which mark the tags already listed in
 * queryPublishJobResp.data, so that response must be stored before their messages come. Category
 * picks, confirmed shift times and returned store ids update both the screen and recruitDetail,
 * which is then saved to the ACache under "recuit_detail". A returned introduction changes only
 * the screen and selfIntroduce, and a returned rest type changes only the screen. Listener and
 * handler classes in another package reach the private state through the static accessors, several
 * of which return the same field.
 */
package dy.dz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import dy.adapter.CategoryAdapter;
import dy.bean.CategoryItemBean;
import dy.bean.JobAdvsResp;
import dy.bean.JobTagResp;
import dy.bean.QueryPublishJobResp;
import dy.bean.RecuitDetail;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.ACache;
import dy.util.Common;
import dy.util.MentionUtil;
import dy.view.FlowLayout;
import java.util.LinkedHashMap;
import java.util.List;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;
import unnamed.CancelDialogClick;
import unnamed.CancelDialogSecondClick;
import unnamed.IntroduceClick;
import unnamed.MoreSelectClick;
import unnamed.PublishJobClick;
import unnamed.PublishResultHandler;
import unnamed.RecruitDetailHandler;
import unnamed.RelevanceStoreClick;
import unnamed.RestTypeClickListener2;
import unnamed.WorkExperienceClickListener2;
import unnamed.WorkShiftItemClick;
import unnamed.WorkTimeClick;
import unnamed.WorkTimeClickListener;

/**
 * 编辑已发布的职位（extra "jobId"）：读出职位详情填入表单，可改休息方式、工作经验、工作时间和班次时段、福利与职位优势、
 * 关联门店和职位介绍，保存后以结果码 101 返回。
 */
public class EditRecruitActivity extends BaseActivity {

    /**
     * jobId comes from the intent. selfIntroduce is set only by a request-0 result, and
     * description changes only through setDescription, so both start out null.
     */
    private String jobId, selfIntroduce, description;
    private QueryPublishJobResp queryPublishJobResp;
    /**
     * Starts empty and is the object that every edit here updates before it is cached;
     * setRecruitDetail can swap it for another object.
     */
    private RecuitDetail recruitDetail = new RecuitDetail();
    private JobTagResp welfareResp;
    private JobAdvsResp advantageResp;
    private ACache cache;
    /**
     * The default shift runs from 8:00 to 16:00, and these fields are read and written only
     * through their static accessors. selectedColor stays 0 until setTextHighlight is called.
     */
    private int startHour = 8, startMinute = 0, endHour = 16, endMinute = 0, selectedColor;
    private TextView titleText, headCountText, baseTreatmentText, genderText, ageText, workExperienceText, resTimeText,
            workTimeText, workTime1Text, workTime2Text, workTime3Text, merchantCountText, descriptionText, shiftLabel;
    private EditText titleAliasEdit;
    private View shift1Layout, shift2Layout, shift3Layout, shiftTimesLayout, workTimeLayout;
    private FlowLayout welfareGroup, advantageGroup;
    private BootstrapButton submitButton;
    private Handler detailHandler = new RecruitDetailHandler(this);
    private Handler publishHandler = new PublishResultHandler(this);
    /**
     * Appends one tag to welfareGroup for each item; a tag starts chosen if its title occurs in
     * the job's welfare_tags. The group is not cleared first, so a second message adds a second
     * set of tags. Once an item is processed, a null queryPublishJobResp or a null data field
     * throws NullPointerException.
     */
    private Handler jobTagHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            welfareResp = (JobTagResp) msg.obj;
            // Only reply code 1 with a body builds tags; any other code or a null reply leaves the
            // group as it was.
            if (welfareResp != null && welfareResp.code == 1 && welfareResp.data != null) {
                for (JobTagResp.DataItem item : welfareResp.data) {
                    addTag(welfareGroup, item.title, queryPublishJobResp.data.welfare_tags);
                }
            }
        }
    };
    /**
     * Works like jobTagHandler, but fills advantageGroup and checks each title against the job's
     * job_advs.
     */
    private Handler jobAdvsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            advantageResp = (JobAdvsResp) msg.obj;
            if (advantageResp != null && advantageResp.code == 1 && advantageResp.data != null) {
                for (JobAdvsResp.DataItem item : advantageResp.data) {
                    addTag(advantageGroup, item.title, queryPublishJobResp.data.job_advs);
                }
            }
        }
    };

    @Override
    public void loadViewLayout() {
        // init looks up views in this layout, so the layout must be set before those findViewById
        // calls, which return null for ids not in it.
        setContentView(R.layout.activity_edit_recruit);
    }

    @Override
    public void init() {
        // Must be set before any dialog or result handler runs, since they all cache recruitDetail
        // through it.
        cache = ACache.get(this);
        jobId = getIntent().getStringExtra("jobId");
        ((TextView) findViewById(R.id.header_text)).setText("编辑职位");
        // finish() is called without setResult, so the caller receives RESULT_CANCELED.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each view is looked up once and kept in a field, so that the listener classes can reach
        // it through the accessors.
        titleText = (TextView) findViewById(R.id.edit_title_text);
        titleAliasEdit = (EditText) findViewById(R.id.edit_title_alias);
        headCountText = (TextView) findViewById(R.id.edit_head_count);
        baseTreatmentText = (TextView) findViewById(R.id.edit_base_treatment);
        genderText = (TextView) findViewById(R.id.edit_gender);
        ageText = (TextView) findViewById(R.id.edit_age);
        workExperienceText = (TextView) findViewById(R.id.edit_work_experience);
        resTimeText = (TextView) findViewById(R.id.edit_res_time);
        workTimeText = (TextView) findViewById(R.id.edit_work_time);
        workTime1Text = (TextView) findViewById(R.id.edit_work_time_1);
        workTime2Text = (TextView) findViewById(R.id.edit_work_time_2);
        workTime3Text = (TextView) findViewById(R.id.edit_work_time_3);
        shift1Layout = findViewById(R.id.edit_shift_1);
        shift2Layout = findViewById(R.id.edit_shift_2);
        shift3Layout = findViewById(R.id.edit_shift_3);
        shiftTimesLayout = findViewById(R.id.edit_shift_times);
        workTimeLayout = findViewById(R.id.edit_work_time_layout);
        shiftLabel = (TextView) findViewById(R.id.edit_shift_label);
        merchantCountText = (TextView) findViewById(R.id.edit_merchant_count);
        descriptionText = (TextView) findViewById(R.id.edit_description);
        welfareGroup = (FlowLayout) findViewById(R.id.edit_welfare_group);
        advantageGroup = (FlowLayout) findViewById(R.id.edit_advantage_group);
        submitButton = (BootstrapButton) findViewById(R.id.submit);
        // Each listener gets the activity itself and works through the static accessors. Only
        // shift1Layout gets a listener here; shift2Layout and shift3Layout get none in init.
        findViewById(R.id.edit_res_time_layout).setOnClickListener(new RestTypeClickListener2(this));
        findViewById(R.id.edit_work_experience_layout).setOnClickListener(new WorkExperienceClickListener2(this));
        findViewById(R.id.edit_work_time_select).setOnClickListener(new WorkTimeClickListener(this));
        shift1Layout.setOnClickListener(new WorkTimeClick(this));
        findViewById(R.id.edit_merchant_layout).setOnClickListener(new RelevanceStoreClick(this));
        findViewById(R.id.edit_description_layout).setOnClickListener(new IntroduceClick(this));
        findViewById(R.id.edit_more_layout).setOnClickListener(new MoreSelectClick(this));
        submitButton.setOnClickListener(new PublishJobClick(this));
        map.put("job_id", jobId);
        // The request names QueryPublishJobResp as the reply type and detailHandler as its
        // receiver. The welfare and advantage handlers depend on that reply being stored first.
        CommonController.getInstance().postCompanyIdWithAk("http://api.recruit.example/jp/app/v1/job/queryPublishJob", map, this, detailHandler, QueryPublishJobResp.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are tested in order and each needs non-null data, so a child closed with no
        // data changes nothing. A request-0 result takes the first branch even when its result
        // code is 100.
        if (requestCode == 0 && data != null) {
            selfIntroduce = data.getStringExtra("selfIntroduce");
            descriptionText.setText(selfIntroduce);
        } else if (requestCode == 20 && data != null && data.getStringExtra("rest_type_name") != null) {
            // MoreSelectActivity kept the rest type in the cached job; publishing posts the one shown.
            resTimeText.setText(data.getStringExtra("rest_type_name"));
        } else if (resultCode == 100 && data != null) {
            // Any other request whose result code is 100 brings store ids in "merchant_id". If
            // that extra is missing, split below throws NullPointerException after the field has
            // already been set to null.
            recruitDetail.merchant_ids = data.getStringExtra("merchant_id");
            // The count is the number of comma-separated pieces: "12,15,30" gives 已关联3家企业, and an
            // empty string still counts as 1.
            merchantCountText.setText("已关联" + recruitDetail.merchant_ids.split(",").length + "家企业");
            // Cached at once, so the new ids are stored together with the other edits.
            cache.put("recuit_detail", recruitDetail);
        }
    }

    /** A tag of the welfare or advantage group; "1" in its tag marks it chosen, a tap toggles it. */
    private void addTag(FlowLayout group, String title, String chosen) {
        final TextView tv = new TextView(this);
        tv.setText(title);
        tv.setPadding(16, 8, 16, 8);
        // Matching is by substring: if chosen is "包吃住", a tag titled "包吃" also starts chosen. An
        // empty or null chosen string leaves every tag unchosen.
        mark(tv, !TextUtils.isEmpty(chosen) && chosen.contains(title));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag string, not the colour, holds the state: "1" flips to unchosen, and
                // anything else flips to chosen.
                mark(tv, !"1".equals(tv.getTag()));
            }
        });
        group.addView(tv);
    }

    /**
     * Tag "1" means chosen and "0" means unchosen; the text colour and the background follow the
     * same flag, so the look always matches the tag.
     */
    private void mark(TextView tv, boolean chosen) {
        tv.setTag(chosen ? "1" : "0");
        tv.setTextColor(getResources().getColor(chosen ? R.color.hot_text : R.color.high_font_color));
        tv.setBackgroundResource(chosen ? R.drawable.resume_tag_select_bg : R.drawable.resume_tag_bg);
    }

    /**
     * Builds and shows a full-screen list dialog. select works both ways: an empty first slot is
     * filled with a WorkShiftItemClick for this dialog and written back, so the caller can see
     * which listener the adapter received. second picks CancelDialogSecondClick for the close
     * button, and otherwise CancelDialogClick is used.
     */
    private static Dialog listDialog(EditRecruitActivity a, List<CategoryItemBean> items, String title, CategoryAdapter.ItemClickEvent[] select, boolean second) {
        // Inflated without a parent, so the full-size layout params are supplied at setContentView
        // instead.
        View view = a.getLayoutInflater().inflate(R.layout.dialog_with_back, null);
        Dialog dialog = new Dialog(a, R.style.Dialog_Fullscreen);
        // Must come before setContentView, because Android rejects window feature requests made
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((TextView) view.findViewById(R.id.header_text)).setText(title);
        view.findViewById(R.id.dialog_close).setOnClickListener(second ? new CancelDialogSecondClick(a, dialog) : new CancelDialogClick(a, dialog));
        // Fills the slot only when it is empty, so a listener passed in, such as the one from
        // showCategoryDialog, is kept.
        select[0] = select[0] == null ? new WorkShiftItemClick(a, dialog) : select[0];
        ((ListView) view.findViewById(R.id.xm_category_list_id)).setAdapter(new CategoryAdapter(a, items, select[0]));
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Shown before it is returned, so callers always get a visible dialog.
        dialog.show();
        return dialog;
    }

    /** Work experience (type 4) and rest type (type 5) choices. */
    public static void showCategoryDialog(final EditRecruitActivity a, List<CategoryItemBean> items, String title) {
        // A one-slot array is used because the item listener is created before listDialog returns
        // the dialog it must cancel. The slot is filled on this thread before any item tap can be
        // handled.
        final Dialog[] dialog = new Dialog[1];
        dialog[0] = listDialog(a, items, title, new CategoryAdapter.ItemClickEvent[]{new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean item) {
                // Type 4 sets work experience; every other type, not only 5, is taken as rest
                // time.
                if (item.type == 4) {
                    // The text view and the recruitDetail field are updated together, so the form
                    // and the cached detail match.
                    a.workExperienceText.setText(item.name);
                    a.recruitDetail.work_experience = item.name;
                } else {
                    a.resTimeText.setText(item.name);
                    a.recruitDetail.res_time = item.name;
                }
                // Each pick is cached before the dialog closes.
                a.cache.put("recuit_detail", a.recruitDetail);
                dialog[0].cancel();
            }
        }}, false);
    }

    /** Day, night, two or three shifts: WorkShiftItemClick takes the choice. */
    public static void showWorkTimeDialog(EditRecruitActivity a, List<CategoryItemBean> items, String title) {
        // The empty slot makes listDialog install WorkShiftItemClick, and passing true gives the
        // close button CancelDialogSecondClick.
        listDialog(a, items, title, new CategoryAdapter.ItemClickEvent[1], true);
    }

    /** Start and end of the shift named by constTitle (白班/晚班/第一班 → 1, 第二班 → 2, 第三班 → 3); wheels of hours and quarters. */
    public static void showTimePickerDialog(final EditRecruitActivity a, View anchor, int maxHour, int maxQuarter, int startHour, int startMinute,
                                            int endHour, int endMinute, String title, final String constTitle) {
        View view = a.getLayoutInflater().inflate(R.layout.dialog_with_timepicker, null);
        // Final so that the confirm listener can dismiss it.
        final Dialog dialog = new Dialog(a, R.style.Dialog_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((TextView) view.findViewById(R.id.header_text)).setText(title + " " + constTitle);
        // The order matters: indexes 0 and 1 are the start hour and quarter, and 2 and 3 are the
        // end hour and quarter, matching values below.
        final WheelView[] wheels = {(WheelView) view.findViewById(R.id.left_hour), (WheelView) view.findViewById(R.id.left_minute),
                (WheelView) view.findViewById(R.id.right_hour), (WheelView) view.findViewById(R.id.right_minute)};
        // Minutes become quarter indexes by integer division: 45 gives 3, and 50 also gives 3, so
        // minutes off a quarter round down.
        int[] values = {startHour, startMinute / 15, endHour, endMinute / 15};
        for (int i = 0; i < 4; i++) {
            // Wheels at even indexes show hours from 0 to maxHour, and wheels at odd indexes show
            // quarters from 0 to maxQuarter.
            wheels[i].setViewAdapter(new NumericWheelAdapter(a, 0, i % 2 == 0 ? maxHour : maxQuarter));
            wheels[i].setCurrentItem(values[i]);
        }
        view.findViewById(R.id.dialog_close).setOnClickListener(new CancelDialogSecondClick(a, dialog));
        view.findViewById(R.id.time_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hours are not padded but minutes are: hour 8 with quarter 2 gives "8:30", and
                // hour 17 with quarter 0 gives "17:00".
                String start = wheels[0].getCurrentItem() + ":" + String.format("%02d", wheels[1].getCurrentItem() * 15);
                String end = wheels[2].getCurrentItem() + ":" + String.format("%02d", wheels[3].getCurrentItem() * 15);
                // A shift's start, its end and its display text are set together, so the form and
                // recruitDetail agree.
                if ("第二班".equals(constTitle)) {
                    a.recruitDetail.work_time_2_start = start;
                    a.recruitDetail.work_time_2_end = end;
                    a.workTime2Text.setText(start + "~" + end);
                } else if ("第三班".equals(constTitle)) {
                    a.recruitDetail.work_time_3_start = start;
                    a.recruitDetail.work_time_3_end = end;
                    a.workTime3Text.setText(start + "~" + end);
                } else {
                    a.recruitDetail.work_time_1_start = start;
                    a.recruitDetail.work_time_1_end = end;
                    a.workTime1Text.setText(start + "~" + end);
                }
                // The cache gets the updated detail before the dialog is dismissed.
                a.cache.put("recuit_detail", a.recruitDetail);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    /**
     * Sets the given view's text and colour; nothing is stored in the activity.
     */
    public static void showOptionPicker(EditRecruitActivity a, TextView view, String text, int color) {
        view.setText(text);
        view.setTextColor(color);
    }

    /**
     * Stores the colour for getSelectedColor and returns it unchanged.
     */
    public static int setTextHighlight(EditRecruitActivity a, int color) {
        a.selectedColor = color;
        return color;
    }

    /**
     * Many accessors below come in pairs that return one field, such as getAgeTextView and
     * getAgeView, so changing a field changes what both return.
     */
    public static TextView getAgeTextView(EditRecruitActivity a) {
        return a.ageText;
    }

    public static TextView getAgeView(EditRecruitActivity a) {
        return a.ageText;
    }

    public static TextView getBaseSalaryView(EditRecruitActivity a) {
        return a.baseTreatmentText;
    }

    public static TextView getBaseTreatmentTextView(EditRecruitActivity a) {
        return a.baseTreatmentText;
    }

    public static TextView getDescriptionTextView(EditRecruitActivity a) {
        return a.descriptionText;
    }

    public static TextView getExperienceView(EditRecruitActivity a) {
        return a.workExperienceText;
    }

    public static TextView getGenderTextView(EditRecruitActivity a) {
        return a.genderText;
    }

    public static TextView getGenderView(EditRecruitActivity a) {
        return a.genderText;
    }

    public static TextView getHeadCountTextView(EditRecruitActivity a) {
        return a.headCountText;
    }

    public static TextView getHeadCountView(EditRecruitActivity a) {
        return a.headCountText;
    }

    public static TextView getMerchantCountTextView(EditRecruitActivity a) {
        return a.merchantCountText;
    }

    public static TextView getMerchantView(EditRecruitActivity a) {
        return a.merchantCountText;
    }

    public static TextView getResTimeTextView(EditRecruitActivity a) {
        return a.resTimeText;
    }

    public static TextView getRestTimeView(EditRecruitActivity a) {
        return a.resTimeText;
    }

    public static TextView getShiftLabel(EditRecruitActivity a) {
        return a.shiftLabel;
    }

    public static TextView getTitleTextView(EditRecruitActivity a) {
        return a.titleText;
    }

    public static TextView getWorkExperienceTextView(EditRecruitActivity a) {
        return a.workExperienceText;
    }

    public static TextView getWorkTime1TextView(EditRecruitActivity a) {
        return a.workTime1Text;
    }

    public static TextView getWorkTime2TextView(EditRecruitActivity a) {
        return a.workTime2Text;
    }

    public static TextView getWorkTime3TextView(EditRecruitActivity a) {
        return a.workTime3Text;
    }

    public static TextView getWorkTimeTextView(EditRecruitActivity a) {
        return a.workTimeText;
    }

    public static TextView getWorkTimeView(EditRecruitActivity a) {
        return a.workTimeText;
    }

    public static EditText getTitleAliasEditText(EditRecruitActivity a) {
        return a.titleAliasEdit;
    }

    public static EditText getTitleAliasView(EditRecruitActivity a) {
        return a.titleAliasEdit;
    }

    public static View getShift1Layout(EditRecruitActivity a) {
        return a.shift1Layout;
    }

    public static View getShift2Layout(EditRecruitActivity a) {
        return a.shift2Layout;
    }

    public static View getShift3Layout(EditRecruitActivity a) {
        return a.shift3Layout;
    }

    public static View getShiftTimesLayout(EditRecruitActivity a) {
        return a.shiftTimesLayout;
    }

    public static View getWorkTimeLayout(EditRecruitActivity a) {
        return a.workTimeLayout;
    }

    /**
     * Returns shiftTimesLayout, the same view that getShiftTimesLayout returns.
     */
    public static View getTimePickerView(EditRecruitActivity a) {
        return a.shiftTimesLayout;
    }

    public static FlowLayout getWelfareGroup(EditRecruitActivity a) {
        return a.welfareGroup;
    }

    public static FlowLayout getAdvantageGroup(EditRecruitActivity a) {
        return a.advantageGroup;
    }

    /**
     * Returns the stored tag replies, which stay null until jobTagHandler or jobAdvsHandler has
     * received a message.
     */
    public static JobTagResp getWelfareAdapter(EditRecruitActivity a) {
        return a.welfareResp;
    }

    public static JobAdvsResp getAdvantageAdapter(EditRecruitActivity a) {
        return a.advantageResp;
    }

    /**
     * Both accessors return the one submit button.
     */
    public static BootstrapButton getPublishButton(EditRecruitActivity a) {
        return a.submitButton;
    }

    public static BootstrapButton getSubmitButton(EditRecruitActivity a) {
        return a.submitButton;
    }

    /**
     * All five cache accessors return the same ACache, the one that holds "recuit_detail".
     */
    public static ACache getCache(EditRecruitActivity a) {
        return a.cache;
    }

    public static ACache getCacheEditor(EditRecruitActivity a) {
        return a.cache;
    }

    public static ACache getDetailCache(EditRecruitActivity a) {
        return a.cache;
    }

    public static ACache getDetailCacheStore(EditRecruitActivity a) {
        return a.cache;
    }

    public static ACache getRecruitDataMap(EditRecruitActivity a) {
        return a.cache;
    }

    /**
     * Both return the current recruitDetail; after setRecruitDetail they return the new object,
     * and later edits go to it.
     */
    public static RecuitDetail getRecruitDetail(EditRecruitActivity a) {
        return a.recruitDetail;
    }

    public static RecuitDetail getRecuitDetail(EditRecruitActivity a) {
        return a.recruitDetail;
    }

    /**
     * Setters here return the value they store, so a call can be used as an expression.
     */
    public static RecuitDetail setRecruitDetail(EditRecruitActivity a, RecuitDetail v) {
        a.recruitDetail = v;
        return v;
    }

    public static QueryPublishJobResp getQueryPublishJobResp(EditRecruitActivity a) {
        return a.queryPublishJobResp;
    }

    public static QueryPublishJobResp setQueryPublishJobResp(EditRecruitActivity a, QueryPublishJobResp v) {
        a.queryPublishJobResp = v;
        return v;
    }

    /**
     * Returns the same response as getQueryPublishJobResp, which is null until
     * setQueryPublishJobResp stores one.
     */
    public static QueryPublishJobResp getPositionInfo(EditRecruitActivity a) {
        return a.queryPublishJobResp;
    }

    public static String getDescription(EditRecruitActivity a) {
        return a.description;
    }

    public static String setDescription(EditRecruitActivity a, String v) {
        a.description = v;
        return v;
    }

    /**
     * Null until a request-0 result arrives in onActivityResult.
     */
    public static String getSelfIntroduce(EditRecruitActivity a) {
        return a.selfIntroduce;
    }

    /**
     * These setters change only the default shift fields, not recruitDetail or the cache.
     */
    public static int getStartHour(EditRecruitActivity a) {
        return a.startHour;
    }

    public static int setStartHour(EditRecruitActivity a, int v) {
        a.startHour = v;
        return v;
    }

    public static int getStartMinute(EditRecruitActivity a) {
        return a.startMinute;
    }

    public static int setStartMinute(EditRecruitActivity a, int v) {
        a.startMinute = v;
        return v;
    }

    public static int getEndHour(EditRecruitActivity a) {
        return a.endHour;
    }

    public static int setEndHour(EditRecruitActivity a, int v) {
        a.endHour = v;
        return v;
    }

    public static int getEndMinute(EditRecruitActivity a) {
        return a.endMinute;
    }

    public static int setEndMinute(EditRecruitActivity a, int v) {
        a.endMinute = v;
        return v;
    }

    public static int getSelectedColor(EditRecruitActivity a) {
        return a.selectedColor;
    }

    /**
     * The handlers are created with the activity and never reassigned, so these accessors never
     * return null.
     */
    public static Handler getJobTagHandler(EditRecruitActivity a) {
        return a.jobTagHandler;
    }

    public static Handler getJobAdvsHandler(EditRecruitActivity a) {
        return a.jobAdvsHandler;
    }

    public static Handler getPublishHandler(EditRecruitActivity a) {
        return a.publishHandler;
    }

    /**
     * Every *Cache accessor from here on returns the same inherited map, so entries written
     * through one are seen through all of them, including the job_id that init put there.
     */
    public static LinkedHashMap<String, String> getAgeCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getBaseTreatmentCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getCertificateCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getDescriptionCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getFaceCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getGenderCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getHeadCountCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getHeightCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getHouseHoldCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getIndustryIdCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getJobAdvsCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getLanguageCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getMerchantIdsCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getPositionIdCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getResTimeCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getTitleAliasCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getTitleCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getWeightCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getWelfareTagsCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getWorkExperienceCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getWorkTime1EndCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getWorkTime1StartCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getWorkTime2EndCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getWorkTime2StartCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getWorkTime3EndCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getWorkTime3StartCache(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getWorkTimeCache(EditRecruitActivity a) {
        return a.map;
    }

    /**
     * getPublishParams, getJobAdvsParams and getJobTagParams return that same map too, so a
     * request built through one carries any keys left by the others.
     */
    public static LinkedHashMap<String, String> getPublishParams(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getJobAdvsParams(EditRecruitActivity a) {
        return a.map;
    }

    public static LinkedHashMap<String, String> getJobTagParams(EditRecruitActivity a) {
        return a.map;
    }
}
