/*
 * Loads the user's grab history once, in init, and hands the answer to historyHandler.
 * showHistoryList then sets a new adapter over the answer's redpack_list. talkId and nickName hold
 * what a chat check needs; that check's answer goes to checkChatHandler. Static accessors give the
 * handlers and listeners the private views and state.
 */
package dy.job;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.GrabLuckyMoneyHistoryResp;
import dy.controller.CommonController;
import dy.util.SharedPreferenceUtil;

import unnamed.GrabLuckyMoneyHistoryAdapter;
import unnamed.GrabLuckyMoneyHistoryChatHandler;
import unnamed.GrabLuckyMoneyHistoryCloseListener;
import unnamed.GrabLuckyMoneyHistoryHandler;

/** 红包记录: the lucky money the job seeker grabbed; a row chats with the employer or opens the job. */
public class GrabLuckyMoneyHistoryActivity extends BaseActivity {

    public ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Images are cached in memory; the options reach other code through getImageOptions.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    private ListView historyListView;
    private View emptyView;
    private TextView titleText;
    private GrabLuckyMoneyHistoryResp historyResp;
    /**
     * talkId and nickName are set from outside through their setters; nothing in this class reads
     * them itself.
     */
    private String talkId;
    private String nickName;
    private Handler historyHandler = new GrabLuckyMoneyHistoryHandler(this);
    private Handler checkChatHandler = new GrabLuckyMoneyHistoryChatHandler(this);

    /**
     * Static accessors for the handlers and listeners; each setter returns the value it stored.
     */
    public static ListView getHistoryListView(GrabLuckyMoneyHistoryActivity a) {
        return a.historyListView;
    }

    public static View getEmptyView(GrabLuckyMoneyHistoryActivity a) {
        return a.emptyView;
    }

    public static TextView getTitleText(GrabLuckyMoneyHistoryActivity a) {
        return a.titleText;
    }

    public static GrabLuckyMoneyHistoryResp getHistoryResp(GrabLuckyMoneyHistoryActivity a) {
        return a.historyResp;
    }

    public static GrabLuckyMoneyHistoryResp setHistoryResp(GrabLuckyMoneyHistoryActivity a, GrabLuckyMoneyHistoryResp resp) {
        return a.historyResp = resp;
    }

    public static DisplayImageOptions getImageOptions(GrabLuckyMoneyHistoryActivity a) {
        return a.imageOptions;
    }

    public static Handler getCheckChatHandler(GrabLuckyMoneyHistoryActivity a) {
        return a.checkChatHandler;
    }

    public static String getTalkId(GrabLuckyMoneyHistoryActivity a) {
        return a.talkId;
    }

    public static String setTalkId(GrabLuckyMoneyHistoryActivity a, String talkId) {
        return a.talkId = talkId;
    }

    public static String getNickName(GrabLuckyMoneyHistoryActivity a) {
        return a.nickName;
    }

    public static String setNickName(GrabLuckyMoneyHistoryActivity a, String nickName) {
        return a.nickName = nickName;
    }

    public static void showHistoryList(GrabLuckyMoneyHistoryActivity a, GrabLuckyMoneyHistoryResp resp) {
        // Each call replaces the list's adapter; resp.list must not be null.
        a.historyListView.setAdapter(new GrabLuckyMoneyHistoryAdapter(a, a, R.layout.item_grab_history, resp.list.redpack_list));
    }

    /** A row without a pack stands for "nothing grabbed yet": the empty view says so too. */
    public static void onNoLuckyMoneyItem(GrabLuckyMoneyHistoryActivity a) {
        // Only shows the empty view; nothing here hides it again.
        a.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_grab_lucky_money_history);
    }

    @Override
    public void init() {
        titleText = (TextView) findViewById(R.id.title_name_new);
        titleText.setText("红包记录");
        historyListView = (ListView) findViewById(R.id.grab_history_list);
        emptyView = findViewById(R.id.grab_history_empty);
        findViewById(R.id.back_imageView).setOnClickListener(new GrabLuckyMoneyHistoryCloseListener(this));
        // The user id saved under userId in shared preferences is the request's only parameter.
        map.put("user_id", SharedPreferenceUtil.getInfoString(this, "userId"));
        // Uses post rather than postNoProgressDialog; the answer is parsed as
        // GrabLuckyMoneyHistoryResp for historyHandler.
        CommonController.getInstance().post("http://api.recruit.example/api/grabRedPackHistory", map, this, historyHandler, GrabLuckyMoneyHistoryResp.class);
    }
}
