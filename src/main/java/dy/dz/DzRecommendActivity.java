/*
 * Shows the people recommended for one job, and a resume panel for a person picked from them.
 * onCreate posts the company id and job id, and listHandler's reply is shown through
 * showRecommendList. A PeopleInfoEvent is taken only between onResume and onPause; it posts that
 * person's user id, and resumeHandler's reply can be shown through showResume, which fills the
 * panel. The static accessors let outside code that is handed this activity, such as the handler
 * and listener objects built in it, read and set its private fields.
 */
package dy.dz;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.FriendInfo;
import dy.bean.MyResumePreviewInfoResp;
import dy.bean.PeopleInfoEvent;
import dy.bean.RecommendPersonResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.RecommendAvatarClickListener;
import unnamed.RecommendCheckChatHandler;
import unnamed.RecommendFinishClickListener;
import unnamed.RecommendJobListHandler;
import unnamed.RecommendNoOpClickListener;
import unnamed.RecommendPersonAdapter;
import unnamed.RecommendPersonHandler;
import unnamed.RecommendResumeHandler;
import unnamed.RecommendScrollTouchListener;
import unnamed.RecommendToggleClickListener;

/** People recommended for a job (extra "jobId"); a person picked shows a resume panel, whose avatar starts a chat. */
public class DzRecommendActivity extends BaseActivity {

    /**
     * jobId is read from the launching intent in init. talkUserId is only stored and read through
     * its static setter and getter.
     */
    private String jobId, talkUserId;
    private ListView recommendListView;
    private View emptyView, personLayout, scrollView;
    private TextView personName, personProfile;
    private FriendInfo personInfo;
    private MyResumePreviewInfoResp resumeResp;
    /**
     * Touch position kept between touch events on the panel's scroll view, through getLastY and
     * setLastY.
     */
    private int lastY;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * One set of options shared by every image shown here, with decoded images cached in memory.
     */
    private final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    /**
     * Each request has its own handler, so list, resume, chat-check and job-list replies arrive
     * apart; each handler is built with this activity.
     */
    private final Handler listHandler = new RecommendPersonHandler(this);
    private final Handler resumeHandler = new RecommendResumeHandler(this);
    private final Handler checkChatHandler = new RecommendCheckChatHandler(this);
    private final Handler jobListHandler = new RecommendJobListHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_recommend);
    }

    @Override
    public void init() {
        jobId = getIntent().getStringExtra("jobId");
        findViewById(R.id.back_imageView).setOnClickListener(new RecommendFinishClickListener(this));
        recommendListView = (ListView) findViewById(R.id.lv_recommend);
        emptyView = findViewById(R.id.ll_empty);
        personLayout = findViewById(R.id.rl_person);
        personLayout.setOnClickListener(new RecommendToggleClickListener(this));
        // The panel starts hidden and becomes visible only in showResume.
        personLayout.setVisibility(View.GONE);
        findViewById(R.id.ll_person_content).setOnClickListener(new RecommendNoOpClickListener(this));
        scrollView = findViewById(R.id.sv_person);
        scrollView.setOnTouchListener(new RecommendScrollTouchListener(this));
        findViewById(R.id.iv_person_avatar).setOnClickListener(new RecommendAvatarClickListener(this));
        personName = (TextView) findViewById(R.id.tv_person_name);
        personProfile = (TextView) findViewById(R.id.tv_person_profile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited request map carries the company id from preferences and the job id; a null
        // job id is sent as an empty string, not as null.
        map.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        map.put("job_id", jobId == null ? "" : jobId);
        CommonController.getInstance().post("http://api.recruit.example/company/getRecommendPerson", map, this, listHandler, RecommendPersonResp.class);
    }

    /** Only the screen in front takes a person picked. */
    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the two calls paired, so the next
        // onResume can register again without EventBus rejecting a second registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /** A person picked (on the person screen this list opens): shows the resume panel for them. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PeopleInfoEvent event) {
        // The picked person is kept so other code can read it through getPersonInfo after the
        // resume request returns.
        personInfo = event.info;
        // A fresh map is used instead of the inherited one, so the company_id and job_id of the
        // list request are not sent with the resume request.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("user_id", personInfo.user_id);
        CommonController.getInstance().post("http://api.recruit.example/User/getResumePreviewInfoV3", params, this, resumeHandler, MyResumePreviewInfoResp.class);
    }

    public static void showRecommendList(DzRecommendActivity a, RecommendPersonResp resp) {
        // Replaces any earlier adapter with one over the reply's list; resp.data is dereferenced
        // here, so it must not be null.
        a.recommendListView.setAdapter(new RecommendPersonAdapter(a, a, R.layout.item_recommend_person, resp.data.list));
    }

    public static void showResume(DzRecommendActivity a, MyResumePreviewInfoResp resp) {
        a.personName.setText(resp.list.resumeInfo.full_name);
        a.personProfile.setText(resp.list.resumeInfo.profile);
        // The text comes from the reply's resumeInfo; this is the only place the panel is made
        // visible.
        a.personLayout.setVisibility(View.VISIBLE);
    }

    public static void closePersonDetail(DzRecommendActivity a) {
        // Hides the panel but keeps personInfo and the text shown, so they stay until the next
        // resume replaces them.
        a.personLayout.setVisibility(View.GONE);
    }

    /** A row without a user stands for "no more people"; the adapter shows it as such. */
    public static void onEmptyUserItem(DzRecommendActivity a) {
        a.emptyView.setVisibility(View.GONE);
    }

    public static ListView getRecommendListView(DzRecommendActivity a) {
        return a.recommendListView;
    }

    public static View getEmptyView(DzRecommendActivity a) {
        return a.emptyView;
    }

    public static ImageLoader getImageLoader(DzRecommendActivity a) {
        return a.imageLoader;
    }

    public static DisplayImageOptions getDisplayOptions(DzRecommendActivity a) {
        return a.displayOptions;
    }

    public static String getJobId(DzRecommendActivity a) {
        return a.jobId;
    }

    public static FriendInfo getPersonInfo(DzRecommendActivity a) {
        return a.personInfo;
    }

    public static MyResumePreviewInfoResp getResumeResp(DzRecommendActivity a) {
        return a.resumeResp;
    }

    /**
     * Stores the value and returns it, so a caller can assign and use it in one expression.
     */
    public static MyResumePreviewInfoResp setResumeResp(DzRecommendActivity a, MyResumePreviewInfoResp v) {
        return a.resumeResp = v;
    }

    public static String getTalkUserId(DzRecommendActivity a) {
        return a.talkUserId;
    }

    public static String setTalkUserId(DzRecommendActivity a, String v) {
        return a.talkUserId = v;
    }

    public static Handler getCheckChatHandler(DzRecommendActivity a) {
        return a.checkChatHandler;
    }

    public static Handler getJobListHandler(DzRecommendActivity a) {
        return a.jobListHandler;
    }

    public static int getLastY(DzRecommendActivity a) {
        return a.lastY;
    }

    public static int setLastY(DzRecommendActivity a, int v) {
        return a.lastY = v;
    }

    /** Scrolled back above this (px) while going up, the panel closes. */
    public static int getMinScrollY(DzRecommendActivity a) {
        return 20;
    }
}
