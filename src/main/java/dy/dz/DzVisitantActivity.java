/*
 * Shows who visited a job posting, plus a resume panel for one visitor who has been picked.
 * onCreate posts the guest-list request, whose reply goes to guestHandler, and showGuests fills
 * the list. While the screen is in front it listens on the EventBus. A PeopleInfoEvent stores the
 * person and posts a resume request, and showResume fills the panel and shows it. Private state is
 * shared with the listener and handler classes through static accessors, and reloadData hides the
 * panel again.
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
import dy.bean.applyResume.GuestResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.VisitantAvatarClickListener;
import unnamed.VisitantBackListener;
import unnamed.VisitantChatHandler;
import unnamed.VisitantGuestHandler;
import unnamed.VisitantGuestListAdapter;
import unnamed.VisitantNoOpListener;
import unnamed.VisitantPositionHandler;
import unnamed.VisitantRefreshListener;
import unnamed.VisitantResumeHandler;
import unnamed.VisitantTouchListener;

/** Who looked at a job (extra "jobId"); a visitor picked shows a resume panel whose avatar starts a chat. */
public class DzVisitantActivity extends BaseActivity {

    /**
     * jobId and nature come from the launching Intent in init. talkUserId is set from outside
     * through setTalkUserId.
     */
    private String jobId, nature, talkUserId;
    private ListView guestListView;
    private View emptyView, panel;
    private TextView panelName, panelProfile;
    /**
     * Replaced by each PeopleInfoEvent; null until the first pick.
     */
    private FriendInfo currentPerson;
    /**
     * Reached only through getResumeResp and setResumeResp; showResume does not store the response
     * it shows.
     */
    private MyResumePreviewInfoResp resumeResp;
    /**
     * Stored touch position read and written through getLastY and setLastY; nothing here resets
     * it.
     */
    private int lastY;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    /**
     * Created together with the activity object, before onCreate, so the request in onCreate
     * already has its handler.
     */
    private final Handler guestHandler = new VisitantGuestHandler(this);
    private final Handler resumeHandler = new VisitantResumeHandler(this);
    private final Handler jobListHandler = new VisitantPositionHandler(this);
    private final Handler chatCheckHandler = new VisitantChatHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_visitant);
    }

    @Override
    public void init() {
        jobId = getIntent().getStringExtra("jobId");
        nature = getIntent().getStringExtra("nature");
        findViewById(R.id.back_imageView).setOnClickListener(new VisitantBackListener(this));
        guestListView = (ListView) findViewById(R.id.lv_guest);
        emptyView = findViewById(R.id.ll_empty);
        panel = findViewById(R.id.rl_panel);
        // A click on the panel view itself goes to VisitantRefreshListener. The content view gets
        // its own click listener, which makes it consume taps inside it so they do not reach the
        // panel.
        panel.setOnClickListener(new VisitantRefreshListener(this));
        // Hidden until showResume.
        panel.setVisibility(View.GONE);
        findViewById(R.id.ll_panel_content).setOnClickListener(new VisitantNoOpListener(this));
        findViewById(R.id.sv_panel).setOnTouchListener(new VisitantTouchListener(this));
        findViewById(R.id.iv_panel_avatar).setOnClickListener(new VisitantAvatarClickListener(this));
        panelName = (TextView) findViewById(R.id.tv_panel_name);
        panelProfile = (TextView) findViewById(R.id.tv_panel_profile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If jobId is still null here, the request sends an empty job_id rather than null.
        super.onCreate(savedInstanceState);
        // The company id comes from the stored "companyid" setting.
        map.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        map.put("job_id", jobId == null ? "" : jobId);
        // The reply goes to guestHandler.
        CommonController.getInstance().post("http://api.recruit.example/company/getGuestList", map, this, guestHandler, GuestResp.class);
    }

    /** Only the screen in front takes a person picked. */
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the subscriber is registered once per resume;
        // EventBus throws if the same object is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause, so no event is delivered while the screen is leaving
        // the front.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /** A visitor picked (on the person screen a row opens): shows their resume in the panel. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PeopleInfoEvent event) {
        // Stored before the request, so getCurrentPerson already returns this person while the
        // resume is loading.
        currentPerson = event.info;
        // Uses a fresh map for each pick, not the shared map, so the company_id and job_id sent
        // for the guest list are neither sent here nor changed.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("user_id", currentPerson.user_id);
        // The reply goes to resumeHandler.
        CommonController.getInstance().post("http://api.recruit.example/User/getResumePreviewInfoV3", params, this, resumeHandler, MyResumePreviewInfoResp.class);
    }

    public static void showGuests(DzVisitantActivity a, GuestResp resp) {
        // Sets a new adapter each time, with rows from resp.list.
        a.guestListView.setAdapter(new VisitantGuestListAdapter(a, a, R.layout.item_visitant_guest, resp.list));
    }

    public static void showResume(DzVisitantActivity a, MyResumePreviewInfoResp resp) {
        a.panelName.setText(resp.list.resumeInfo.full_name);
        a.panelProfile.setText(resp.list.resumeInfo.profile);
        a.panel.setVisibility(View.VISIBLE);
    }

    /** Closes the resume panel, back to the visitor list. */
    public static void reloadData(DzVisitantActivity a) {
        // Only hides the panel. Nothing is requested again and currentPerson stays set.
        a.panel.setVisibility(View.GONE);
    }

    public static ListView getGuestListView(DzVisitantActivity a) {
        return a.guestListView;
    }

    public static View getEmptyView(DzVisitantActivity a) {
        return a.emptyView;
    }

    public static String getJobId(DzVisitantActivity a) {
        return a.jobId;
    }

    public static String getNature(DzVisitantActivity a) {
        return a.nature;
    }

    public static FriendInfo getCurrentPerson(DzVisitantActivity a) {
        return a.currentPerson;
    }

    public static MyResumePreviewInfoResp getResumeResp(DzVisitantActivity a) {
        return a.resumeResp;
    }

    public static MyResumePreviewInfoResp setResumeResp(DzVisitantActivity a, MyResumePreviewInfoResp v) {
        return a.resumeResp = v;
    }

    public static String getTalkUserId(DzVisitantActivity a) {
        return a.talkUserId;
    }

    public static String setTalkUserId(DzVisitantActivity a, String v) {
        return a.talkUserId = v;
    }

    public static Handler getJobListHandler(DzVisitantActivity a) {
        return a.jobListHandler;
    }

    public static Handler getChatCheckHandler(DzVisitantActivity a) {
        return a.chatCheckHandler;
    }

    public static ImageLoader getImageLoader(DzVisitantActivity a) {
        return a.imageLoader;
    }

    public static DisplayImageOptions getImageOptions(DzVisitantActivity a) {
        return a.imageOptions;
    }

    public static int getScreenWidth(DzVisitantActivity a) {
        // Screen width in pixels, from the display metrics.
        return a.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getLastY(DzVisitantActivity a) {
        return a.lastY;
    }

    public static int setLastY(DzVisitantActivity a, int v) {
        return a.lastY = v;
    }

    /** Scrolled back above this (px) while going up, the panel closes. */
    public static int getScrollThreshold(DzVisitantActivity a) {
        // A fixed value that does not depend on the panel's size.
        return 20;
    }
}
