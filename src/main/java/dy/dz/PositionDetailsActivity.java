/*
 * Shows and manages one posted job. init binds views and listeners, builds the urgency dialog once
 * and asks for the job detail, whose reply goes to PositionDetailHandler. loadInitialData then
 * asks for the talk and visitor info and the first page of recommended people, and starts a
 * location client. While the screen is resumed, EventBus events open a resume preview, and a
 * completed share raises the job's weight through the ShareSDK callbacks. Most state is public or
 * reachable through static accessors, which is how the listener and handler classes read and
 * change it.
 */
package dy.dz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dy.activity.MyApplication;
import dy.bean.applyResume.AddweightResp;
import dy.bean.BaseBean;
import dy.bean.FriendInfo;
import dy.bean.MyResumePreviewInfoResp;
import dy.bean.PeopleInfoEvent;
import dy.bean.UserInfoForPositionResp;
import dy.bean.RecommendPersonResp;
import dy.bean.merchantlist.JobDetailResp;
import dy.bean.merchantlist.Share;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.AESUtilNew;
import dy.util.MentionUtil;

import java.util.HashMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BottomClickListener;
import unnamed.ChatClickListener3;
import unnamed.NoOpClickListener4;
import unnamed.PositionAddWeightListener;
import unnamed.PositionBackListener;
import unnamed.PositionChatHandler;
import unnamed.PositionDetailHandler;
import unnamed.PositionGpsListener;
import unnamed.PositionResumeHandler;
import unnamed.PositionRecruitPreviewListener;
import unnamed.PositionRelevanceListener;
import unnamed.PositionShareListener;
import unnamed.QZoneShareListener;
import unnamed.QqShareListener;
import unnamed.ScrollTouchListener4;
import unnamed.UrgentAddHandler;
import unnamed.UrgentAddSuccessHandler;
import unnamed.UserInfoHandler;
import unnamed.WechatMomentsShareListener;
import unnamed.WechatShareListener;
import unnamed.PositionFriendAdapter;
import unnamed.RecommendPersonHandler2;
import unnamed.PositionLuckyMoneyListener;
import unnamed.PositionNearPeopleListener;
import unnamed.PositionInterviewSecondListener;
import unnamed.PositionInterviewListener;
import unnamed.VisitantClickListener;
import unnamed.PositionConnectListener;

/**
 * One posted job ("jobId" extra): its details and urgency, who talked and visited, the people
 * recommended for it; refresh, raise its weight, share, close or reopen it, and open the screens
 * of its talks, visitors, interviews, nearby people and lucky money.
 */
public class PositionDetailsActivity extends BaseActivity implements PlatformActionListener {

    /**
     * jobId comes from the "jobId" extra and goes into every request about this job; chatUserId
     * and chatUserName are read through getChatUserId and getChatNickName.
     */
    public String jobId, jobTitle, chatUserId, chatUserName;
    /**
     * talkCount is what getConnectCount returns; scrollThreshold starts at 200.
     */
    public int guest, talkCount, lastY, scrollThreshold = 200;
    public FriendInfo userInfo;
    public Dialog shareDialog;
    public ImageView ivContract1, ivContract2, ivContract3, ivContract4, ivResume1, ivResume2, ivResume3, ivResume4;
    public TextView tvContract4, tvResume4;
    public Handler checkChatHandler = new PositionChatHandler(this);

    /**
     * positionTitle starts equal to jobTitle; positionId is only set through setPositionId.
     */
    private String positionId, positionTitle;
    private JobDetailResp jobDetailResp;
    /**
     * firstDetailLoad starts true and initialLoadDone false; only their setters change them.
     */
    private boolean firstDetailLoad = true, initialLoadDone;
    /**
     * currentPage is sent as "page" with the recommendation request; recommendShown adds up the
     * people appended by showRecommendPersons.
     */
    private int currentPage = 1, recommendShown;
    private List<FriendInfo> friendList;
    private ArrayAdapter<FriendInfo> friendAdapter;
    private ListView friendListView;
    private TextView titleText, subtitleText, weightText, weightTitleText, resumeCountText, interviewCountText,
            merchantCountText, nearPersonCountText, urgentT1Text, urgentT2Text, statusButton, resumeName, resumeProfile;
    private ImageView urgentT1Icon, urgentT2Icon;
    private View nearPersonLayout, noWelfareView, recommendLabel, recommendLayout, bottomView, resumeLayout;
    private LinearLayout welfareLayout;
    /**
     * Ten level views taken from the layout in init, read back one by one through the
     * getWeightLevelView getters.
     */
    private View[] weightLevels = new View[10];
    private Dialog urgentDialog;
    private LocationClient locationClient;
    /**
     * One map behind all three weight getters, so keys put through any of them end up in the same
     * request.
     */
    private LinkedHashMap<String, String> weightParams = new LinkedHashMap<String, String>();
    /**
     * Reused for every share; job_id is overwritten on each completed share.
     */
    private LinkedHashMap<String, String> shareParams = new LinkedHashMap<String, String>();
    private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    private Handler detailHandler = new PositionDetailHandler(this);
    private Handler userInfoHandler = new UserInfoHandler(this);
    private Handler resumeHandler = new PositionResumeHandler(this);
    private Handler addWeightHandler = new UrgentAddHandler(this);
    private Handler shareWeightHandler = new UrgentAddSuccessHandler(this);
    /**
     * A successful status change asks for the detail again, so the button label follows the new
     * status; a failure shows the server error or a network message.
     */
    private Handler statusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean resp = (BaseBean) msg.obj;
            if (resp != null && resp.success == 1) {
                refreshPositionDetail(PositionDetailsActivity.this);
            } else {
                MentionUtil.showToast(PositionDetailsActivity.this, resp == null ? "网络异常" : resp.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_position_details);
    }

    @Override
    public void init() {
        jobId = getIntent().getStringExtra("jobId");
        jobTitle = getIntent().getStringExtra("PositionTitle");
        // Falls back to the "title" extra when "PositionTitle" is absent.
        if (jobTitle == null) {
            jobTitle = getIntent().getStringExtra("title");
        }
        positionTitle = jobTitle;
        ((TextView) findViewById(R.id.title_name_new)).setText(jobTitle);
        findViewById(R.id.back_imageView).setOnClickListener(new PositionBackListener(this));
        titleText = (TextView) findViewById(R.id.tv_position_title);
        subtitleText = (TextView) findViewById(R.id.tv_position_subtitle);
        weightText = (TextView) findViewById(R.id.tv_weight);
        weightTitleText = (TextView) findViewById(R.id.tv_weight_title);
        resumeCountText = (TextView) findViewById(R.id.tv_resume_count);
        interviewCountText = (TextView) findViewById(R.id.tv_interview_count);
        merchantCountText = (TextView) findViewById(R.id.tv_merchant_count);
        merchantCountText.setOnClickListener(new PositionRelevanceListener(this));
        titleText.setOnClickListener(new PositionRecruitPreviewListener(this));
        nearPersonCountText = (TextView) findViewById(R.id.tv_near_person_count);
        nearPersonLayout = findViewById(R.id.rl_near_person);
        noWelfareView = findViewById(R.id.tv_no_welfare);
        welfareLayout = (LinearLayout) findViewById(R.id.ll_welfare);
        recommendLabel = findViewById(R.id.tv_recommend_label);
        recommendLayout = findViewById(R.id.ll_recommend);
        friendListView = (ListView) findViewById(R.id.lv_recommend_friend);
        bottomView = findViewById(R.id.ll_bottom);
        statusButton = (TextView) findViewById(R.id.tv_job_status);
        resumeLayout = findViewById(R.id.rl_resume);
        resumeName = (TextView) findViewById(R.id.tv_resume_name);
        resumeProfile = (TextView) findViewById(R.id.tv_resume_profile);
        tvContract4 = (TextView) findViewById(R.id.tv_contract4);
        tvResume4 = (TextView) findViewById(R.id.tv_resume4);
        tvContract4.setOnClickListener(new PositionConnectListener(this));
        tvResume4.setOnClickListener(new VisitantClickListener(this));
        resumeCountText.setOnClickListener(new PositionInterviewListener(this));
        interviewCountText.setOnClickListener(new PositionInterviewSecondListener(this));
        nearPersonLayout.setOnClickListener(new PositionNearPeopleListener(this));
        findViewById(R.id.tv_lucky_money).setOnClickListener(new PositionLuckyMoneyListener(this));
        ivContract1 = (ImageView) findViewById(R.id.iv_contract1);
        ivContract2 = (ImageView) findViewById(R.id.iv_contract2);
        ivContract3 = (ImageView) findViewById(R.id.iv_contract3);
        ivContract4 = (ImageView) findViewById(R.id.iv_contract4);
        ivResume1 = (ImageView) findViewById(R.id.iv_resume1);
        ivResume2 = (ImageView) findViewById(R.id.iv_resume2);
        ivResume3 = (ImageView) findViewById(R.id.iv_resume3);
        ivResume4 = (ImageView) findViewById(R.id.iv_resume4);
        LinearLayout levels = (LinearLayout) findViewById(R.id.ll_weight_level);
        // getChildAt gives null past the last child, so with fewer than ten children the remaining
        // slots stay null.
        for (int i = 0; i < weightLevels.length; i++) {
            weightLevels[i] = levels.getChildAt(i);
        }
        // Built once and reused: every tap on btn_urgent shows the same dialog, whose two rows add
        // weight directly or by sharing.
        urgentDialog = new Dialog(this);
        urgentDialog.setContentView(R.layout.dialog_urgent);
        urgentT1Text = (TextView) urgentDialog.findViewById(R.id.tv_urgent_t1);
        urgentT2Text = (TextView) urgentDialog.findViewById(R.id.tv_urgent_t2);
        urgentT1Icon = (ImageView) urgentDialog.findViewById(R.id.iv_urgent_t1);
        urgentT2Icon = (ImageView) urgentDialog.findViewById(R.id.iv_urgent_t2);
        urgentDialog.findViewById(R.id.rl_urgent_t1).setOnClickListener(new PositionAddWeightListener(this));
        urgentDialog.findViewById(R.id.rl_urgent_t2).setOnClickListener(new PositionShareListener(this));
        findViewById(R.id.btn_urgent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urgentDialog.show();
            }
        });
        findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshPositionDetail(PositionDetailsActivity.this);
            }
        });
        statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                params.put("job_id", jobId);
                // Sends the opposite of the current status: status "1" sends "0", any other value
                // sends "1". It needs jobDetailResp to hold a reply, so it reads the last detail
                // stored through setJobDetailResp.
                params.put("status", "1".equals(jobDetailResp.data.jobDetail.status) ? "0" : "1");
                CommonController.getInstance().post("http://api.recruit.example/company/setJobStatus", params,
                        PositionDetailsActivity.this, statusHandler, BaseBean.class);
            }
        });
        findViewById(R.id.tv_candidate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PositionDetailsActivity.this, CandidateActivity.class).putExtra("job_id", jobId));
            }
        });
        findViewById(R.id.iv_show_bottom).setOnClickListener(new BottomClickListener(this));
        bottomView.setOnClickListener(new NoOpClickListener4(this));
        ((ScrollView) findViewById(R.id.sv_position)).setOnTouchListener(new ScrollTouchListener4(this));
        // The first detail request; the rest of the screen fills in from its reply.
        refreshPositionDetail(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so events arrive only while the
        // screen is in front and each register is matched by one unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    /** A person picked on this screen: shows their resume with a chat button. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PeopleInfoEvent event) {
        // The picked person is kept in userInfo, and their resume preview goes to resumeHandler.
        userInfo = event.info;
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("user_id", userInfo.user_id);
        CommonController.getInstance().post("http://api.recruit.example/User/getResumePreviewInfoV3", params, this,
                resumeHandler, MyResumePreviewInfoResp.class);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // A completed share encrypts the job id and asks for added weight with shareParams; the
        // reply goes to shareWeightHandler.
        shareParams.put("job_id", AESUtilNew.encrypt(jobId));
        CommonController.getInstance().postCompanyIdWithAk("http://jp.recruit.example/jp/app/v1/job/addWeight", shareParams,
                this, shareWeightHandler, AddweightResp.class);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        MentionUtil.showToast(this, "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    /**
     * Instance method so the bottom listener can show the bar; nothing here hides it again.
     */
    public void showBottomView() {
        bottomView.setVisibility(View.VISIBLE);
    }

    public static void refreshPositionDetail(PositionDetailsActivity a) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // Used for the first load, the refresh button and after a status change; every reply goes
        // to detailHandler.
        params.put("job_id", a.jobId);
        CommonController.getInstance().post("http://api.recruit.example/company/getJobDetail", params, a,
                a.detailHandler, JobDetailResp.class);
    }

    /** After the first detail: who talked and visited, and the location. */
    public static void loadInitialData(PositionDetailsActivity a) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("job_id", a.jobId);
        // Sent without a progress dialog, as is the recommendation request below.
        CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/company/getUserInfoForPosition", params, a,
                a.userInfoHandler, UserInfoForPositionResp.class);
        // A copy, so "page" is added only to the recommendation request and not to the map already
        // posted.
        LinkedHashMap<String, String> recommendParams = new LinkedHashMap<String, String>(params);
        recommendParams.put("page", String.valueOf(a.currentPage));
        CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/company/getRecommendPerson", recommendParams, a,
                new RecommendPersonHandler2(a), RecommendPersonResp.class);
        final PositionGpsListener gps = new PositionGpsListener(a);
        // A new client on the application context each call; onDestroy stops it if it is still
        // running.
        a.locationClient = new LocationClient(a.getApplicationContext());
        a.locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                gps.onGetData(location);
            }
        });
        a.locationClient.start();
    }

    public static void showWelfareTags(PositionDetailsActivity a, String[] tags) {
        // Cleared first so a refreshed detail replaces the tags instead of adding to them.
        a.welfareLayout.removeAllViews();
        for (String tag : tags) {
            TextView view = new TextView(a);
            view.setText(tag);
            a.welfareLayout.addView(view);
        }
    }

    public static void onResumeLoaded(PositionDetailsActivity a, MyResumePreviewInfoResp resp) {
        a.resumeName.setText(resp.list.resumeInfo.full_name);
        a.resumeProfile.setText(resp.list.resumeInfo.profile);
        // The chat button is bound again each time, so it always uses the latest preview reply.
        a.findViewById(R.id.btn_resume_chat).setOnClickListener(new ChatClickListener3(a, resp));
        a.resumeLayout.setVisibility(View.VISIBLE);
    }

    public static void onChatStarted(PositionDetailsActivity a) {
        a.resumeLayout.setVisibility(View.GONE);
    }

    public static void shareJob(PositionDetailsActivity a, Share share) {
        // A new dialog each call, replacing shareDialog; each button's listener gets the same
        // Share.
        a.shareDialog = new Dialog(a);
        a.shareDialog.setContentView(R.layout.dialog_share);
        a.shareDialog.findViewById(R.id.share_wechat).setOnClickListener(new WechatShareListener(a, share));
        a.shareDialog.findViewById(R.id.share_wechat_moments).setOnClickListener(new WechatMomentsShareListener(a, share));
        a.shareDialog.findViewById(R.id.share_qq).setOnClickListener(new QqShareListener(a, share));
        a.shareDialog.findViewById(R.id.share_qzone).setOnClickListener(new QZoneShareListener(a, share));
        a.shareDialog.show();
    }

    /** Marks the location as asked for: the near-person entry waits for it no longer. */
    public static void updateLocationState(PositionDetailsActivity a) {
        a.nearPersonLayout.setEnabled(true);
    }

    public static void onLocationFailed(PositionDetailsActivity a) {
        MentionUtil.showToast(a, "定位失败");
    }

    public static MyApplication getApp(PositionDetailsActivity a) {
        return (MyApplication) a.getApplication();
    }

    public static LocationClient getLocationClient(PositionDetailsActivity a) {
        return a.locationClient;
    }

    public ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    public static ImageLoader getImageLoader(PositionDetailsActivity a) {
        return ImageLoader.getInstance();
    }

    public DisplayImageOptions getOptions() {
        return options;
    }

    public static DisplayImageOptions getDisplayOptions(PositionDetailsActivity a) {
        return a.options;
    }

    public static JobDetailResp getJobDetailResp(PositionDetailsActivity a) {
        return a.jobDetailResp;
    }

    /** Also names the close/reopen button after the job's status in a successful reply. */
    public static JobDetailResp setJobDetailResp(PositionDetailsActivity a, JobDetailResp v) {
        // The label is set only from a reply with code 1, but the reply is stored either way.
        // Status "1" gives "关闭职位"; any other value gives "重新开放".
        if (v != null && v.code == 1) {
            a.statusButton.setText("1".equals(v.data.jobDetail.status) ? "关闭职位" : "重新开放");
        }
        return a.jobDetailResp = v;
    }

    public static String getJobId(PositionDetailsActivity a) {
        return a.jobId;
    }

    public static String getJobTitle(PositionDetailsActivity a) {
        return a.jobTitle;
    }

    public static String getPositionId(PositionDetailsActivity a) {
        return a.positionId;
    }

    public static String setPositionId(PositionDetailsActivity a, String v) {
        return a.positionId = v;
    }

    public static String getPositionTitle(PositionDetailsActivity a) {
        return a.positionTitle;
    }

    public static String getChatUserId(PositionDetailsActivity a) {
        return a.chatUserId;
    }

    public static String getChatNickName(PositionDetailsActivity a) {
        return a.chatUserName;
    }

    public static int getConnectCount(PositionDetailsActivity a) {
        return a.talkCount;
    }

    public static int getCurrentPage(PositionDetailsActivity a) {
        return a.currentPage;
    }

    public static int getRecommendShown(PositionDetailsActivity a) {
        return a.recommendShown;
    }

    /** How many people the server has for this job, as far as the first page tells. */
    public static int getRecommendTotal(PositionDetailsActivity a) {
        return a.recommendShown;
    }

    public static boolean isFirstDetailLoad(PositionDetailsActivity a) {
        return a.firstDetailLoad;
    }

    public static boolean setFirstDetailLoad(PositionDetailsActivity a, boolean v) {
        return a.firstDetailLoad = v;
    }

    public static boolean isInitialLoadDone(PositionDetailsActivity a) {
        return a.initialLoadDone;
    }

    public static boolean setInitialLoadDone(PositionDetailsActivity a, boolean v) {
        return a.initialLoadDone = v;
    }

    public static List<FriendInfo> getFriendList(PositionDetailsActivity a) {
        return a.friendList;
    }

    public static List<FriendInfo> setFriendList(PositionDetailsActivity a, List<FriendInfo> v) {
        return a.friendList = v;
    }

    public static ArrayAdapter<FriendInfo> getFriendAdapter(PositionDetailsActivity a) {
        return a.friendAdapter;
    }

    public static ArrayAdapter<FriendInfo> setFriendAdapter(PositionDetailsActivity a, ArrayAdapter<FriendInfo> v) {
        return a.friendAdapter = v;
    }

    /** A page of recommended people joins the list under the job. */
    public static void showRecommendPersons(PositionDetailsActivity a, RecommendPersonResp resp) {
        // Made on the first page, so the list and the adapter always refer to the same list
        // object.
        if (a.friendList == null) {
            a.friendList = new ArrayList<FriendInfo>();
        }
        a.friendList.addAll(resp.data.list);
        // Pages of 10 and then 6 people leave recommendShown at 16.
        a.recommendShown += resp.data.list.size();
        // The adapter is made and attached once, on the first page; later pages only notify it.
        if (a.friendAdapter == null) {
            a.friendAdapter = new PositionFriendAdapter(a, a, R.layout.position_friend_item, a.friendList);
            a.friendListView.setAdapter(a.friendAdapter);
        } else {
            a.friendAdapter.notifyDataSetChanged();
        }
    }

    public static ListView getFriendListView(PositionDetailsActivity a) {
        return a.friendListView;
    }

    public static View getRecommendLabel(PositionDetailsActivity a) {
        return a.recommendLabel;
    }

    public static View getRecommendLayout(PositionDetailsActivity a) {
        return a.recommendLayout;
    }

    public static View getNearPersonLayout(PositionDetailsActivity a) {
        return a.nearPersonLayout;
    }

    public static TextView getNearPersonCountText(PositionDetailsActivity a) {
        return a.nearPersonCountText;
    }

    public static View getNoWelfareView(PositionDetailsActivity a) {
        return a.noWelfareView;
    }

    public static TextView getTitleText(PositionDetailsActivity a) {
        return a.titleText;
    }

    public static TextView getSubtitleText(PositionDetailsActivity a) {
        return a.subtitleText;
    }

    public static TextView getWeightText(PositionDetailsActivity a) {
        return a.weightText;
    }

    public static TextView getWeightTitleText(PositionDetailsActivity a) {
        return a.weightTitleText;
    }

    public static TextView getResumeCountText(PositionDetailsActivity a) {
        return a.resumeCountText;
    }

    public static TextView getInterviewCountText(PositionDetailsActivity a) {
        return a.interviewCountText;
    }

    public static TextView getMerchantCountText(PositionDetailsActivity a) {
        return a.merchantCountText;
    }

    public static Dialog getUrgentDialog(PositionDetailsActivity a) {
        return a.urgentDialog;
    }

    public static TextView getUrgentT1Text(PositionDetailsActivity a) {
        return a.urgentT1Text;
    }

    public static TextView getUrgentT2Text(PositionDetailsActivity a) {
        return a.urgentT2Text;
    }

    public static ImageView getUrgentT1Icon(PositionDetailsActivity a) {
        return a.urgentT1Icon;
    }

    public static ImageView getUrgentT2Icon(PositionDetailsActivity a) {
        return a.urgentT2Icon;
    }

    public static LinkedHashMap<String, String> getShareParams(PositionDetailsActivity a) {
        return a.shareParams;
    }

    /** Type, job id and the posted map are one map, so the request carries both. */
    public static LinkedHashMap<String, String> getWeightTypeParams(PositionDetailsActivity a) {
        return a.weightParams;
    }

    public static LinkedHashMap<String, String> getWeightJobParams(PositionDetailsActivity a) {
        return a.weightParams;
    }

    public static LinkedHashMap<String, String> getWeightRequestParams(PositionDetailsActivity a) {
        return a.weightParams;
    }

    public static Handler getAddWeightHandler(PositionDetailsActivity a) {
        return a.addWeightHandler;
    }

    /**
     * Slots 0 to 9 of weightLevels; each one may be null if the layout has fewer children.
     */
    public static View getWeightLevelView1(PositionDetailsActivity a) {
        return a.weightLevels[0];
    }

    public static View getWeightLevelView2(PositionDetailsActivity a) {
        return a.weightLevels[1];
    }

    public static View getWeightLevelView3(PositionDetailsActivity a) {
        return a.weightLevels[2];
    }

    public static View getWeightLevelView4(PositionDetailsActivity a) {
        return a.weightLevels[3];
    }

    public static View getWeightLevelView5(PositionDetailsActivity a) {
        return a.weightLevels[4];
    }

    public static View getWeightLevelView6(PositionDetailsActivity a) {
        return a.weightLevels[5];
    }

    public static View getWeightLevelView7(PositionDetailsActivity a) {
        return a.weightLevels[6];
    }

    public static View getWeightLevelView8(PositionDetailsActivity a) {
        return a.weightLevels[7];
    }

    public static View getWeightLevelView9(PositionDetailsActivity a) {
        return a.weightLevels[8];
    }

    public static View getWeightLevelView10(PositionDetailsActivity a) {
        return a.weightLevels[9];
    }
}
