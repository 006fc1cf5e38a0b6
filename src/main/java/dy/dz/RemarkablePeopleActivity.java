/*
 * Shows people to an employer on two pager pages with matching tab buttons, and a panel with a
 * picked person's name and profile. While the screen is resumed it receives PeopleInfoEvent posts,
 * stores the person and requests their resume; bindResume then fills the panel and shows it. Tabs
 * are numbered 1 and 2 in setCurrentTab, while pager pages and the tabs array use 0 and 1. Talk
 * ids, the last touch Y and the reply handlers are kept here and reached through static accessors
 * by the helper listener and handler objects created with this activity.
 */
package dy.dz;

import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dy.bean.FriendInfo;
import dy.bean.MyResumePreviewInfoResp;
import dy.bean.PeopleInfoEvent;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.view.RemarkablePeopleView;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ChatCheckResultHandler;
import unnamed.CloseActivityClickListener;
import unnamed.ClosePanelClickListener;
import unnamed.NoOpClickListener5;
import unnamed.RemarkablePeopleResumeHandler;
import unnamed.ScrollEndTouchListener;
import unnamed.ShowSecondTabClickListener;
import unnamed.StartTalkClickListener;
import unnamed.TalkPositionCheckHandler;

/** Two tabs of people for the employer, recommended (1) and nearby (2); a person picked shows a resume panel to start a talk from. */
public class RemarkablePeopleActivity extends BaseActivity {

    private ViewPager viewPager;
    /**
     * tabs[i] is tab number i + 1.
     */
    private final View[] tabs = new View[2];
    private View panel;
    private TextView nameText, profileText;
    private FriendInfo resumeInfo;
    /**
     * fromType comes from the event; talkUserId and talkNickName are only set through their
     * setters.
     */
    private String fromType, talkUserId, talkNickName;
    private MyResumePreviewInfoResp resumeResp;
    private int lastY;
    /**
     * All three handlers are created with this activity at field initialization, before init runs.
     */
    private final Handler resumeHandler = new RemarkablePeopleResumeHandler(this);
    private final Handler jobListHandler = new TalkPositionCheckHandler(this);
    private final Handler checkChatHandler = new ChatCheckResultHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_remarkable_people);
    }

    @Override
    public void init() {
        findViewById(R.id.back_imageView).setOnClickListener(new CloseActivityClickListener(this));
        tabs[0] = findViewById(R.id.tv_tab_recommend);
        tabs[1] = findViewById(R.id.tv_tab_near);
        // The first tab moves to page 0 and marks tab 1, the same pairing init uses at startup.
        tabs[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0, true);
                setCurrentTab(RemarkablePeopleActivity.this, 1);
            }
        });
        tabs[1].setOnClickListener(new ShowSecondTabClickListener(this));
        // Each page is built once, and a position always returns the same view. destroyItem
        // removes it from the container so it can be added again later without already having a
        // parent.
        final View[] pages = {new RemarkablePeopleView(this, 0), new RemarkablePeopleView(this, 1)};
        viewPager = (ViewPager) findViewById(R.id.vp_people);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity comparison works because instantiateItem returns the page view itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        panel = findViewById(R.id.rl_panel);
        // Clicks on the panel go to its close listener; the content area gets its own click
        // listener, so taps inside it are handled there and not passed up to the panel.
        panel.setOnClickListener(new ClosePanelClickListener(this));
        // Hidden until bindResume receives a resume.
        panel.setVisibility(View.GONE);
        findViewById(R.id.ll_panel_content).setOnClickListener(new NoOpClickListener5(this));
        findViewById(R.id.sv_panel).setOnTouchListener(new ScrollEndTouchListener(this));
        findViewById(R.id.tv_talk).setOnClickListener(new StartTalkClickListener(this));
        nameText = (TextView) findViewById(R.id.tv_panel_name);
        profileText = (TextView) findViewById(R.id.tv_panel_profile);
        // Tab 1 is marked at start to match page 0, which the pager shows first.
        setCurrentTab(this, 1);
    }

    /** Only the screen in front takes a person picked. */
    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the two calls paired, so the
        // activity is never registered twice and gets no events while paused.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /** A person tapped on either page: load their resume into the panel. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PeopleInfoEvent event) {
        // The person is stored before the request, so handlers can read it through getResumeInfo
        // once the reply comes back; event.info must not be null.
        resumeInfo = event.info;
        fromType = event.type;
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("user_id", resumeInfo.user_id);
        CommonController.getInstance().post("http://api.recruit.example/User/getResumePreviewInfoV3", params, this, resumeHandler, MyResumePreviewInfoResp.class);
    }

    public static void bindResume(RemarkablePeopleActivity a, MyResumePreviewInfoResp resp) {
        // Expects resp.list and its resumeInfo to be present; this method does not store resp in
        // resumeResp.
        a.nameText.setText(resp.list.resumeInfo.full_name);
        a.profileText.setText(resp.list.resumeInfo.profile);
        a.panel.setVisibility(View.VISIBLE);
    }

    public static void closePanel(RemarkablePeopleActivity a) {
        a.panel.setVisibility(View.GONE);
    }

    /** Marks tab 1 or 2 selected. */
    public static void setCurrentTab(RemarkablePeopleActivity a, int tab) {
        // For tab 2 only tabs[1] is selected; a value outside 1 and 2 leaves both unselected.
        for (int i = 0; i < a.tabs.length; i++) {
            a.tabs[i].setSelected(i == tab - 1);
        }
    }

    public static ViewPager getViewPager(RemarkablePeopleActivity a) {
        return a.viewPager;
    }

    public static FriendInfo getResumeInfo(RemarkablePeopleActivity a) {
        return a.resumeInfo;
    }

    public static String getFromType(RemarkablePeopleActivity a) {
        return a.fromType;
    }

    public static MyResumePreviewInfoResp getResumeResp(RemarkablePeopleActivity a) {
        return a.resumeResp;
    }

    public static MyResumePreviewInfoResp setResumeResp(RemarkablePeopleActivity a, MyResumePreviewInfoResp v) {
        // The assignment's value is returned, so callers get v back.
        return a.resumeResp = v;
    }

    public static String getTalkUserId(RemarkablePeopleActivity a) {
        return a.talkUserId;
    }

    public static String setTalkUserId(RemarkablePeopleActivity a, String v) {
        return a.talkUserId = v;
    }

    public static String getTalkNickName(RemarkablePeopleActivity a) {
        return a.talkNickName;
    }

    public static String setTalkNickName(RemarkablePeopleActivity a, String v) {
        return a.talkNickName = v;
    }

    public static Handler getJobListHandler(RemarkablePeopleActivity a) {
        return a.jobListHandler;
    }

    public static Handler getCheckChatHandler(RemarkablePeopleActivity a) {
        return a.checkChatHandler;
    }

    public static int getLastY(RemarkablePeopleActivity a) {
        return a.lastY;
    }

    public static int setLastY(RemarkablePeopleActivity a, int v) {
        return a.lastY = v;
    }

    /** Scrolled back above this (px) while going up, the panel closes. */
    public static int getCloseThreshold(RemarkablePeopleActivity a) {
        return 20;
    }
}
