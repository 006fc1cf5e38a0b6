package dy.dz;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMContactListener;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageListener;

import dy.activity.MyApplication;
import dy.bean.FriendInfo;
import dy.bean.MyResumePreviewInfoResp;
import dy.bean.PeopleInfoEvent;
import dy.controller.CommonController;
import dy.dz.fragment.DZFoundFragment;
import dy.dz.fragment.DzMyFragment;
import dy.dz.fragment.MyConversationFragment;
import dy.huanxin.ui.ChatActivity;
import dy.dz.fragment.RecruitNewFragment;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.CurrentBottomState_DZ;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BottomTabClickListener;
import unnamed.ContactRemovedRunnable;
import unnamed.ConversationTabClickListener;
import unnamed.FoundTabClickListener;
import unnamed.LocationCallback;
import unnamed.MainHandler;
import unnamed.NoopClickListener;
import unnamed.RecruitTabClickListener;
import unnamed.ResumePreviewHandler2;
import unnamed.ScrollTouchListener2;
import unnamed.TalkChatHandler;
import unnamed.TalkClickListener;
import unnamed.TalkPositionHandler;
import unnamed.ToggleClickListener;
import unnamed.UnreadBroadcastReceiver;
import unnamed.UnreadRefreshTask;

/**
 * The employer's home: four tabs (recruit, found, conversations, mine) in one container, a
 * resume preview panel opened by a person picked in a tab, and the location report.
 */
public class DzMainActivity extends BaseActivity implements EMMessageListener {

    private static boolean refreshing;

    public LocationClient mLocationClient;
    private Fragment currentFragment;
    private RecruitNewFragment recruitFragment;
    private DZFoundFragment foundFragment;
    private MyConversationFragment conversationFragment;
    private UnreadBroadcastReceiver unreadReceiver = new UnreadBroadcastReceiver(this);
    private DzMyFragment myFragment;
    private boolean recruitAttached, foundAttached, conversationAttached, fourAdded;
    private TextView unreadLabel, unreadAddressLabel, previewName, previewProfile;
    private View previewLayout;
    private ScrollView previewScroll;
    private int lastY;
    private FriendInfo selectedUser;
    private String talkSource, talkUserId, talkNickName;
    private MyResumePreviewInfoResp resumePreview;
    private Handler mainHandler = new MainHandler(this);
    private Handler resumePreviewHandler = new ResumePreviewHandler2(this);
    private Handler jobListHandler = new TalkPositionHandler(this);
    private Handler checkChatHandler = new TalkChatHandler(this);
    private LocationCallback locationCallback = new LocationCallback(this);

    /** Told when a contact is removed; closes that contact's open chat. */
    public class MyContactListener implements EMContactListener {
        public final DzMainActivity activity = DzMainActivity.this;

        @Override
        public void onContactDeleted(String username) {
            runOnUiThread(new ContactRemovedRunnable(this, username));
        }
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_main);
    }

    @Override
    public void init() {
        unreadLabel = (TextView) findViewById(R.id.unread_msg_number);
        unreadAddressLabel = (TextView) findViewById(R.id.unread_address_number);
        previewLayout = findViewById(R.id.rl_resume_preview);
        previewScroll = (ScrollView) findViewById(R.id.sv_resume_preview);
        previewName = (TextView) findViewById(R.id.tv_preview_name);
        previewProfile = (TextView) findViewById(R.id.tv_preview_profile);
        findViewById(R.id.bottom_tab_1).setOnClickListener(new RecruitTabClickListener(this));
        findViewById(R.id.bottom_tab_2).setOnClickListener(new FoundTabClickListener(this));
        findViewById(R.id.bottom_tab_3).setOnClickListener(new ConversationTabClickListener(this));
        findViewById(R.id.bottom_tab_4).setOnClickListener(new BottomTabClickListener(this));
        previewLayout.setOnClickListener(new NoopClickListener(this));
        findViewById(R.id.iv_preview_close).setOnClickListener(new ToggleClickListener(this));
        findViewById(R.id.btn_preview_talk).setOnClickListener(new TalkClickListener(this));
        previewScroll.setOnTouchListener(new ScrollTouchListener2(this));

        recruitFragment = new RecruitNewFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.content_layout, recruitFragment, "dzone").commit();
        recruitAttached = true;
        currentFragment = recruitFragment;
        CurrentBottomState_DZ.changeBottomButtonsState_DZ(this, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EMClient.getInstance().chatManager().addMessageListener(this);
        EMClient.getInstance().contactManager().setContactListener(new MyContactListener());
        LocalBroadcastManager.getInstance(this).registerReceiver(unreadReceiver, new IntentFilter(ChatActivity.ACTION_CONVERSATION_CHANGED));
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                locationCallback.onGetData(location);
            }
        });
        mLocationClient.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        if (!refreshing) {
            refreshing = true;
            updateUnreadLabel();
            updateUnreadAddressLable();
            mainHandler.sendEmptyMessageDelayed(0, 1000);
        }
        // a job was posted or edited: the recruit tab shows it
        if ("both_set_current_0".equals(SharedPreferenceUtil.getInfoString(this, "refresh_resume"))) {
            SharedPreferenceUtil.putInfoString(this, "refresh_resume", "");
            findViewById(R.id.bottom_tab_1).performClick();
            recruitFragment.reload();
        }
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(unreadReceiver);
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /** A person picked in a tab (while this screen is in front): shows the resume preview panel for them. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PeopleInfoEvent event) {
        selectedUser = event.info;
        talkSource = event.type;
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("user_id", selectedUser.user_id);
        CommonController.getInstance().post("http://api.recruit.example/User/getResumePreviewInfoV3", params, this,
                resumePreviewHandler, MyResumePreviewInfoResp.class);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        runOnUiThread(new UnreadRefreshTask(this));
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    /** Shows on the conversation tab how many messages that arrived for this user are still unread. */
    public void updateUnreadLabel() {
        int count = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        unreadLabel.setText(String.valueOf(count));
        unreadLabel.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /** No contact requests are kept, so the label stays hidden. */
    public void updateUnreadAddressLable() {
        unreadAddressLabel.setVisibility(View.INVISIBLE);
    }

    public static void bindResumePreview(DzMainActivity a, MyResumePreviewInfoResp resp) {
        a.previewName.setText(resp.list.resumeInfo.full_name);
        a.previewProfile.setText(resp.list.resumeInfo.profile);
        a.previewLayout.setVisibility(View.VISIBLE);
    }

    public static void collapseHeader(DzMainActivity a) {
        a.previewLayout.setVisibility(View.GONE);
    }

    public static void setRefreshing(boolean value) {
        refreshing = value;
    }

    public static MyApplication getLocationInfo(DzMainActivity a) {
        return (MyApplication) a.getApplication();
    }

    public static FragmentManager getFragmentManager(DzMainActivity a) {
        return a.getSupportFragmentManager();
    }

    public static FragmentManager getTabFragmentManager(DzMainActivity a) {
        return a.getSupportFragmentManager();
    }

    public static Fragment getCurrentFragment(DzMainActivity a) {
        return a.currentFragment;
    }

    public static Fragment setCurrentFragment(DzMainActivity a, Fragment f) {
        return a.currentFragment = f;
    }

    public static RecruitNewFragment getRecruitFragment(DzMainActivity a) {
        return a.recruitFragment;
    }

    public static RecruitNewFragment setRecruitFragment(DzMainActivity a, RecruitNewFragment f) {
        return a.recruitFragment = f;
    }

    public static DZFoundFragment getFoundFragment(DzMainActivity a) {
        return a.foundFragment;
    }

    public static DZFoundFragment setFoundFragment(DzMainActivity a, DZFoundFragment f) {
        return a.foundFragment = f;
    }

    public static DzMyFragment getMyFragment(DzMainActivity a) {
        return a.myFragment;
    }

    public static DzMyFragment setMyFragment(DzMainActivity a, DzMyFragment f) {
        return a.myFragment = f;
    }

    public static boolean isRecruitAttached(DzMainActivity a) {
        return a.recruitAttached;
    }

    public static boolean setRecruitAttached(DzMainActivity a, boolean v) {
        return a.recruitAttached = v;
    }

    public static boolean isFoundAttached(DzMainActivity a) {
        return a.foundAttached;
    }

    public static boolean setFoundAttached(DzMainActivity a, boolean v) {
        return a.foundAttached = v;
    }

    public static MyConversationFragment getConversationFragment(DzMainActivity a) {
        return a.conversationFragment;
    }

    public static MyConversationFragment setConversationFragment(DzMainActivity a, MyConversationFragment f) {
        return a.conversationFragment = f;
    }

    public static boolean isConversationAttached(DzMainActivity a) {
        return a.conversationAttached;
    }

    public static boolean setConversationAttached(DzMainActivity a, boolean v) {
        return a.conversationAttached = v;
    }

    public static boolean isFourAdded(DzMainActivity a) {
        return a.fourAdded;
    }

    public static boolean setFourAdded(DzMainActivity a, boolean v) {
        return a.fourAdded = v;
    }

    public static int getLastY(DzMainActivity a) {
        return a.lastY;
    }

    public static int setLastY(DzMainActivity a, int v) {
        return a.lastY = v;
    }

    /** Releasing the preview scrolled less than this (its top tenth) closes it. */
    public static int getScrollLimit(DzMainActivity a) {
        return a.previewScroll.getHeight() / 10;
    }

    public static FriendInfo getSelectedUser(DzMainActivity a) {
        return a.selectedUser;
    }

    public static String getTalkSource(DzMainActivity a) {
        return a.talkSource;
    }

    public static String getTalkUserId(DzMainActivity a) {
        return a.talkUserId;
    }

    public static String setTalkUserId(DzMainActivity a, String v) {
        return a.talkUserId = v;
    }

    public static String getTalkNickName(DzMainActivity a) {
        return a.talkNickName;
    }

    public static String setTalkNickName(DzMainActivity a, String v) {
        return a.talkNickName = v;
    }

    public static MyResumePreviewInfoResp getResumePreview(DzMainActivity a) {
        return a.resumePreview;
    }

    public static MyResumePreviewInfoResp setResumePreview(DzMainActivity a, MyResumePreviewInfoResp v) {
        return a.resumePreview = v;
    }

    public static Handler getJobListHandler(DzMainActivity a) {
        return a.jobListHandler;
    }

    public static Handler getCheckChatHandler(DzMainActivity a) {
        return a.checkChatHandler;
    }
}
