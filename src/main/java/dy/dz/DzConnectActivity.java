/*
 * Loads the people attached to a job ("jobId" extra) into a list and overlays a resume preview for
 * a chosen person. refresh hides the overlay and requests the list for jobId, with the reply going
 * to guestListHandler; showGuestList and showResumePreview fill the views from replies. A
 * PeopleInfoEvent received while the screen is resumed stores the person in userInfo and requests
 * their resume, with the reply going to resumePreviewHandler. Listener and handler objects built
 * with this activity reach its views and state through the static accessors.
 */
package dy.dz;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.LinkedHashMap;

import dy.bean.FriendInfo;
import dy.bean.MyResumePreviewInfoResp;
import dy.bean.PeopleInfoEvent;
import dy.bean.applyResume.GuestResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;

import unnamed.BackClickListener3;
import unnamed.ChatCheckHandler;
import unnamed.ChatClickListener2;
import unnamed.GuestListAdapter;
import unnamed.GuestListHandler;
import unnamed.NoOpClickListener;
import unnamed.RefreshClickListener;
import unnamed.ResumePreviewHandler;
import unnamed.ScrollTouchListener;

/**
 * The people a job is in contact with ("jobId" extra). A person picked (PeopleInfoEvent) shows
 * a resume preview with a chat button; closing the preview reloads the list.
 */
public class DzConnectActivity extends BaseActivity {
    private String jobId;
    private ListView listView;
    private View emptyView;
    private View previewLayout;
    private View previewScroll;
    private TextView previewName;
    private TextView previewProfile;
    private View nonMemberHint;
    /**
     * The person picked most recently; null until the first PeopleInfoEvent arrives.
     */
    private FriendInfo userInfo;
    private MyResumePreviewInfoResp resumePreview;
    /**
     * Scroll position kept across touch events through getLastScrollY and setLastScrollY; starts
     * at 0.
     */
    private int lastScrollY;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * A single options object, with in-memory caching on, shared with every caller of
     * getImageOptions.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    private Handler guestListHandler = new GuestListHandler(this);
    private Handler resumePreviewHandler = new ResumePreviewHandler(this);
    private Handler chatCheckHandler = new ChatCheckHandler(this);

    public static Handler getChatCheckHandler(DzConnectActivity a) {
        return a.chatCheckHandler;
    }

    public static View getEmptyView(DzConnectActivity a) {
        return a.emptyView;
    }

    public static ImageLoader getImageLoader(DzConnectActivity a) {
        return a.imageLoader;
    }

    public static DisplayImageOptions getImageOptions(DzConnectActivity a) {
        return a.imageOptions;
    }

    public static String getJobId(DzConnectActivity a) {
        return a.jobId;
    }

    public static int getLastScrollY(DzConnectActivity a) {
        return a.lastScrollY;
    }

    public static int setLastScrollY(DzConnectActivity a, int v) {
        return a.lastScrollY = v;
    }

    public static ListView getListView(DzConnectActivity a) {
        return a.listView;
    }

    public static MyResumePreviewInfoResp getResumePreview(DzConnectActivity a) {
        return a.resumePreview;
    }

    public static MyResumePreviewInfoResp setResumePreview(DzConnectActivity a, MyResumePreviewInfoResp v) {
        return a.resumePreview = v;
    }

    public static int getScreenWidth(DzConnectActivity a) {
        // Width of the display in pixels, taken from the current resources.
        return a.getResources().getDisplayMetrics().widthPixels;
    }

    /** Releasing the preview scrolled less than this (its top tenth) closes it. */
    public static int getScrollThreshold(DzConnectActivity a) {
        // Example: a preview scroll view 1200 px tall gives 120. Integer division gives 0 before
        // the view has been laid out.
        return a.previewScroll.getHeight() / 10;
    }

    public static FriendInfo getUserInfo(DzConnectActivity a) {
        return a.userInfo;
    }

    /** A row of someone who is not a member: says that some contacts are not registered. */
    public static void onNonMemberItem(DzConnectActivity a) {
        // Only shows the hint; nothing in this class hides it again, so it stays visible once any
        // such row has been reported.
        a.nonMemberHint.setVisibility(View.VISIBLE);
    }

    /** Closes the preview and reloads the list. */
    public static void refresh(DzConnectActivity a) {
        a.previewLayout.setVisibility(View.GONE);
        // job_id goes into the activity's shared map and overwrites any earlier value; any other
        // keys already in the map are sent too.
        a.map.put("job_id", a.jobId);
        CommonController.getInstance().post("http://api.recruit.example/company/getJobTalkList", a.map, a, a.guestListHandler, GuestResp.class);
    }

    public static void showGuestList(DzConnectActivity a, GuestResp resp) {
        // The activity is passed twice, as the context and as a second constructor argument, and
        // resp.list is handed over unchanged.
        a.listView.setAdapter(new GuestListAdapter(a, a, R.layout.dz_item_guest, resp.list));
    }

    public static void showResumePreview(DzConnectActivity a, MyResumePreviewInfoResp resp) {
        // resp.list.resumeInfo is read without null checks, so the caller must pass a response
        // whose list and resumeInfo are both present.
        a.previewName.setText(resp.list.resumeInfo.full_name);
        a.previewProfile.setText(resp.list.resumeInfo.profile);
        a.previewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_connect);
    }

    @Override
    public void init() {
        jobId = getIntent().getStringExtra("jobId");
        ImageView backView = (ImageView) findViewById(R.id.back_imageView);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new BackClickListener3(this));
        ((TextView) findViewById(R.id.title_name_new)).setText("对接人");
        listView = (ListView) findViewById(R.id.connect_list);
        emptyView = findViewById(R.id.connect_empty);
        nonMemberHint = findViewById(R.id.connect_non_member);
        previewLayout = findViewById(R.id.connect_preview);
        previewScroll = findViewById(R.id.connect_preview_scroll);
        previewName = (TextView) findViewById(R.id.connect_preview_name);
        previewProfile = (TextView) findViewById(R.id.connect_preview_profile);
        emptyView.setOnClickListener(new RefreshClickListener(this));
        previewLayout.setOnClickListener(new RefreshClickListener(this));
        previewScroll.setOnTouchListener(new ScrollTouchListener(this));
        findViewById(R.id.connect_preview_content).setOnClickListener(new NoOpClickListener(this));
        findViewById(R.id.connect_preview_chat).setOnClickListener(new ChatClickListener2(this));
        // The first load runs at the end of init, after every view that refresh and the list
        // handler touch has been bound.
        refresh(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so events posted while this screen is
        // paused are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /** A person picked on this screen: shows their resume preview. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PeopleInfoEvent event) {
        userInfo = event.info;
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // A new map is used here instead of the shared one, so the job_id put in by refresh is not
        // sent with this request.
        params.put("user_id", userInfo.user_id);
        CommonController.getInstance().post("http://api.recruit.example/User/getResumePreviewInfoV3", params, this,
                resumePreviewHandler, MyResumePreviewInfoResp.class);
    }
}
