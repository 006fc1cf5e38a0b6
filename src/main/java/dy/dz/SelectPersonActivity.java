/*
 * Shows a company user a swipeable panel of nearby candidate cards. onCreate registers for
 * EventBus events and posts the company id from shared preferences to the like-list endpoint, and
 * the reply goes to likeHandler. Every onResume while logged in posts the current pageId to the
 * nearby-user endpoint, and the reply goes to nearbyHandler. The response handlers, click
 * listeners and card-switch listener live outside the activity and reach its private state only
 * through the static accessors at the end, which read and write the list response, current card,
 * card index and page number. All requests share the one inherited request map, and nothing in
 * this class removes keys from it, so company_id is still present when nearby users are requested.
 */
package dy.dz;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.model.MessageEvent;

import dy.bean.CardListItem;
import dy.bean.CardListResp;
import dy.bean.LikePersonResp;
import dy.card.CardSlidePanel;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.SelectPersonResponseHandler;
import unnamed.BaseResponseHandler;
import unnamed.LikePersonHandler2;
import unnamed.SelectPersonCloseListener;
import unnamed.ScanNearbyClickListener;
import unnamed.SelectPersonNextListener;
import unnamed.PersonCardSwitchListener;

/**
 *    用人单位找人
 */
public class SelectPersonActivity extends BaseActivity {

    private TextView titleText , subtitleText , broadcastButton , countText;
    private ImageView backButton;
    private CardSlidePanel cardPanel;            //可滑动的卡片视图
    private int cardIndex;                                   //当前卡片位置
    private CardListItem currentItem;                    //当前卡片对象
    /**
     * Created empty and never reassigned here, so getPersonList hands out this same list for the
     * handlers to fill, and a MessageEvent clears it in place.
     */
    private List<CardListItem> personList = new ArrayList<CardListItem>();    //数据List
    private CardListResp listResp;                                              //获取人才列表数据
    private RelativeLayout loginPrompt , contentLayout;

    /**
     * 照片墙底部视图
     */
    private RelativeLayout bottomLayout;
    private TextView bottomText;
    private ImageView avatarView;

    /**
     * 附近用户列表回调
     */
    private android.os.Handler nearbyHandler = new SelectPersonResponseHandler(SelectPersonActivity.this);

    /**
     * 获取数据回调
     */
    private android.os.Handler listHandler = new BaseResponseHandler(SelectPersonActivity.this);

    /**
     * 收藏用户回调
     */
    private android.os.Handler likeHandler = new LikePersonHandler2(SelectPersonActivity.this);

    /**
     * 默认显示第一页数据
     */
    private int pageId = 1;

    /**
     * 卡片滑动监听
     */
    private CardSlidePanel.CardSwitchListener cardSwitchListener;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_select_person);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; EventBus holds a reference to each
        // registered subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        // company_id is read from the preference key "companyid"; because the map is shared, this
        // entry also goes out with every later nearby-user request.
        map.put("company_id", SharedPreferenceUtil.getInfoString(SelectPersonActivity.this, "companyid"));
        // The reply is parsed as LikePersonResp and delivered to likeHandler.
        CommonController.getInstance().post("https://api.recruitapp.example/company/getLikeList", map,
                SelectPersonActivity.this, likeHandler, LikePersonResp.class);
    }

    /**
     * No thread mode is given, so EventBus uses its default POSTING mode and this runs on
     * whichever thread posts the MessageEvent, whatever the method name says.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        // A MessageEvent restarts paging: the next request asks for page 1 and the list starts
        // empty, even if later pages had already been loaded.
        pageId = 1;
        if(personList != null)personList.clear();
        loadNearbyUsers();
    }

    @Override
    public void init() {
        titleText = (TextView)findViewById(R.id.title_text);
        titleText.setText("找人");

        backButton = (ImageView)findViewById(R.id.back_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new SelectPersonCloseListener(this));

        broadcastButton= (TextView) findViewById(R.id.tv_add);
        broadcastButton.setText("一键广播");
        broadcastButton.setVisibility(View.VISIBLE);
        broadcastButton.setOnClickListener(new ScanNearbyClickListener(this));

        countText = (TextView) findViewById(R.id.tv_count);
        subtitleText = (TextView) findViewById(R.id.tv_subtitle);

        bottomText = (TextView) findViewById(R.id.tv_bottom_text);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        bottomLayout = (RelativeLayout) findViewById(R.id.layout_bottom);

        // rl_login is the same view stored as loginPrompt below; tapping it goes to
        // SelectPersonNextListener.
        findViewById(R.id.rl_login).setOnClickListener(new SelectPersonNextListener(this));

        cardPanel = (CardSlidePanel) this.findViewById(R.id.image_slide_panel);
        loginPrompt = (RelativeLayout) findViewById(R.id.rl_login);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        // Login state is checked once here: logged-in users see the card panel and others see only
        // the login prompt, and GONE also removes the hidden view from the layout.
        if(SharedPreferenceUtil.isLogin(this)){
            cardPanel.setVisibility(View.VISIBLE);
            loginPrompt.setVisibility(View.GONE);
        }else{
            cardPanel.setVisibility(View.GONE);
            loginPrompt.setVisibility(View.VISIBLE);
        }

        // The listener receives the panel's card-switch callbacks and acts on this activity
        // through the static accessors.
        cardSwitchListener = new PersonCardSwitchListener(this);

        cardPanel.setCardSwitchListener(cardSwitchListener);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume when logged in, using the current pageId without resetting it;
        // if nextPageId had moved it to 3, resuming requests page 3.
        if(SharedPreferenceUtil.isLogin(this))loadNearbyUsers();
    }

    private void loadNearbyUsers(){
        // put replaces any earlier value for the same key, so each request carries only the latest
        // pageId; channel_type is always "jp".
        map.put("pageId",""+pageId);
        map.put("channel_type", "jp");
        // The reply is parsed as CardListResp and delivered to nearbyHandler.
        CommonController.getInstance().post("https://api.recruitapp.example/company/showNearbyUser", map,
                this, nearbyHandler, CardListResp.class);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static accessors for the outside handler and listener classes; each setter returns the value
     * it stored.
     */
    public static CardListResp getListResp(SelectPersonActivity a) {
        return a.listResp;
    }

    public static CardListResp setListResp(SelectPersonActivity a, CardListResp v) {
        return a.listResp = v;
    }

    public static CardListItem getCurrentItem(SelectPersonActivity a) {
        return a.currentItem;
    }

    public static CardListItem setCurrentItem(SelectPersonActivity a, CardListItem v) {
        return a.currentItem = v;
    }

    public static List getPersonList(SelectPersonActivity a) {
        return a.personList;
    }

    public static CardSlidePanel getCardPanel(SelectPersonActivity a) {
        return a.cardPanel;
    }

    public static RelativeLayout getLoginPrompt(SelectPersonActivity a) {
        return a.loginPrompt;
    }

    public static RelativeLayout getContentLayout(SelectPersonActivity a) {
        return a.contentLayout;
    }

    public static RelativeLayout getBottomLayout(SelectPersonActivity a) {
        return a.bottomLayout;
    }

    public static TextView getCountText(SelectPersonActivity a) {
        return a.countText;
    }

    public static TextView getSubtitleText(SelectPersonActivity a) {
        return a.subtitleText;
    }

    public static TextView getBottomText(SelectPersonActivity a) {
        return a.bottomText;
    }

    public static ImageView getAvatarView(SelectPersonActivity a) {
        return a.avatarView;
    }

    public static int getCardIndex(SelectPersonActivity a) {
        return a.cardIndex;
    }

    public static int setCardIndex(SelectPersonActivity a, int v) {
        return a.cardIndex = v;
    }

    /**
     * Post-increment: returns the index before advancing, so with cardIndex 0 the call returns 0
     * and leaves the field at 1.
     */
    public static int nextCardIndex(SelectPersonActivity a) {
        return a.cardIndex++;
    }

    /**
     * Also post-increment: with pageId 1 it returns 1 and leaves 2, which the next loadNearbyUsers
     * sends.
     */
    public static int nextPageId(SelectPersonActivity a) {
        return a.pageId++;
    }

    /**
     * Lets outside classes post the nearby-user request with whatever pageId is current.
     */
    public static void callLoadNearbyUsers(SelectPersonActivity a) {
        a.loadNearbyUsers();
    }

    /** The interest request's fields all go into the screen's one request map, the one posted. */
    public static java.util.LinkedHashMap<String, String> getRequestParams(SelectPersonActivity a) {
        return a.map;
    }

    /**
     * Like getRequestParams, this getter and the numbered ones below return the very same map
     * object, so a put through any of them is seen by all of them and by the next post.
     */
    public static java.util.LinkedHashMap<String, String> getRequestParams2(SelectPersonActivity a) {
        return a.map;
    }

    public static java.util.LinkedHashMap<String, String> getRequestParams3(SelectPersonActivity a) {
        return a.map;
    }

    public static java.util.LinkedHashMap<String, String> getRequestParams4(SelectPersonActivity a) {
        return a.map;
    }

    public static java.util.LinkedHashMap<String, String> getRequestParams5(SelectPersonActivity a) {
        return a.map;
    }

    public static java.util.LinkedHashMap<String, String> getRequestParams7(SelectPersonActivity a) {
        return a.map;
    }

    public static java.util.LinkedHashMap<String, String> getRequestParams8(SelectPersonActivity a) {
        return a.map;
    }

    public static java.util.LinkedHashMap<String, String> getRequestParams9(SelectPersonActivity a) {
        return a.map;
    }

    public static java.util.LinkedHashMap<String, String> getRequestParams10(SelectPersonActivity a) {
        return a.map;
    }

    public static java.util.LinkedHashMap<String, String> getRequestParams11(SelectPersonActivity a) {
        return a.map;
    }

    /** The reply to the interest request goes to listHandler. */
    public static android.os.Handler getRequestParams6(SelectPersonActivity a) {
        return a.listHandler;
    }
}
