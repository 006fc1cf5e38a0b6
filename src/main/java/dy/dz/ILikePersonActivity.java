/*
 * Shows the company's liked people in a grid and, when one is picked, loads their resume into an
 * overlay panel. onCreate posts the like list request once with the stored company id, and its
 * answer goes to likeHandler. A pick arrives as a PeopleInfoEvent while the screen is resumed. It
 * stores the person's id and name and requests the resume, whose answer goes to resumeHandler. The
 * stored id and name, the resume response and the position and chat handlers are exposed to the
 * listener and handler classes through static accessors.
 */
package dy.dz;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.LikePersonResp;
import dy.bean.MyResumePreviewInfoResp;
import dy.bean.PeopleInfoEvent;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ChatCheckHandler3;
import unnamed.CloseClickListener3;
import unnamed.ContactClickListener2;
import unnamed.FinishActivityListener;
import unnamed.LikePersonAdapter;
import unnamed.LikePersonHandler;
import unnamed.NoOpClickListener3;
import unnamed.PositionListHandler;
import unnamed.ResumePreviewHandler5;
import unnamed.TouchScrollListener;

/** The people the employer liked; one picked shows a resume panel with a button to talk to them. */
public class ILikePersonActivity extends BaseActivity {

    private GridView gridView;
    private View emptyView, panel;
    private TextView panelName, panelProfile;
    private String userId, nickName;
    private MyResumePreviewInfoResp resumePreviewResp;
    /**
     * Scroll position kept between touch events; in the code shown it is read and written only
     * through the accessors.
     */
    private int lastScrollY;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    private final Handler likeHandler = new LikePersonHandler(this);
    private final Handler resumeHandler = new ResumePreviewHandler5(this);
    private final Handler positionListHandler = new PositionListHandler(this);
    private final Handler checkChatHandler = new ChatCheckHandler3(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_i_like_person);
    }

    @Override
    public void init() {
        findViewById(R.id.back_imageView).setOnClickListener(new FinishActivityListener(this));
        gridView = (GridView) findViewById(R.id.gv_like);
        emptyView = findViewById(R.id.ll_empty);
        panel = findViewById(R.id.rl_panel);
        // A tap on the dimmed panel outside its content closes it.
        panel.setOnClickListener(new CloseClickListener3(this));
        // The panel stays hidden until a resume has loaded.
        panel.setVisibility(View.GONE);
        // A click listener makes the content view consume its own taps, so taps inside it do not
        // close the panel.
        findViewById(R.id.ll_panel_content).setOnClickListener(new NoOpClickListener3(this));
        findViewById(R.id.sv_panel).setOnTouchListener(new TouchScrollListener(this));
        findViewById(R.id.tv_talk).setOnClickListener(new ContactClickListener2(this));
        panelName = (TextView) findViewById(R.id.tv_panel_name);
        panelProfile = (TextView) findViewById(R.id.tv_panel_profile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent from onCreate, so returning to this screen does not reload the list.
        map.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        CommonController.getInstance().post("http://api.recruit.example/company/getLikeList", map, this, likeHandler, LikePersonResp.class);
    }

    /** Only the screen in front takes a person picked. */
    @Override
    protected void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, so registering here must stay
        // paired with the unregister in onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause, so a pick made while this screen is leaving is not
        // handled here.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /** A person picked (on the person screen a row opens): shows their resume in the panel. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PeopleInfoEvent event) {
        userId = event.info.user_id;
        nickName = event.info.true_name;
        // A fresh map is used so the resume request does not also carry company_id from the shared
        // map.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("user_id", userId);
        CommonController.getInstance().post("http://api.recruit.example/User/getResumePreviewInfoV3", params, this, resumeHandler, MyResumePreviewInfoResp.class);
    }

    public static void showLikePersons(ILikePersonActivity a, LikePersonResp resp) {
        // The empty view is hidden as soon as any list arrives; resp.list goes to the adapter as
        // given.
        a.emptyView.setVisibility(View.GONE);
        a.gridView.setAdapter(new LikePersonAdapter(a, a, R.layout.item_like_person, resp.list));
    }

    public static void showResumePreview(ILikePersonActivity a, MyResumePreviewInfoResp resp) {
        // Needs resp.list and its resumeInfo to be non-null.
        a.panelName.setText(resp.list.resumeInfo.full_name);
        a.panelProfile.setText(resp.list.resumeInfo.profile);
        a.panel.setVisibility(View.VISIBLE);
    }

    /** Closes the resume panel. */
    public static void closePage(ILikePersonActivity a) {
        // Only hides the panel; userId and nickName keep the last person picked.
        a.panel.setVisibility(View.GONE);
    }

    /** A row without an id is the "like more" entry; it needs nothing from the screen. */
    public static void onItemWithoutId(ILikePersonActivity a) {
    }

    public static ImageLoader getImageLoader(ILikePersonActivity a) {
        return a.imageLoader;
    }

    public static DisplayImageOptions getImageOptions(ILikePersonActivity a) {
        return a.imageOptions;
    }

    public static String getUserId(ILikePersonActivity a) {
        return a.userId;
    }

    public static String getNickName(ILikePersonActivity a) {
        return a.nickName;
    }

    public static MyResumePreviewInfoResp getResumePreviewResp(ILikePersonActivity a) {
        return a.resumePreviewResp;
    }

    public static MyResumePreviewInfoResp setResumePreviewResp(ILikePersonActivity a, MyResumePreviewInfoResp v) {
        return a.resumePreviewResp = v;
    }

    public static Handler getPositionListHandler(ILikePersonActivity a) {
        return a.positionListHandler;
    }

    public static Handler getCheckChatHandler(ILikePersonActivity a) {
        return a.checkChatHandler;
    }

    public static int getLastScrollY(ILikePersonActivity a) {
        return a.lastScrollY;
    }

    public static int setLastScrollY(ILikePersonActivity a, int v) {
        return a.lastScrollY = v;
    }

    /** Scrolled back above this (px) while going up, the panel closes. */
    public static int getCloseScrollY(ILikePersonActivity a) {
        return 20;
    }
}
