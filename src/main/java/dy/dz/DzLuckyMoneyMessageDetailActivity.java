/*
 * Shows who received one lucky money. init sends the "hb_id" extra to the receivers endpoint, and
 * detailHandler takes the reply. bindMessageDetailList then fills the list with one
 * FriendListAdapter row per item of the reply's list. The public static accessors give the
 * handlers, adapter and listeners outside this class reach to its private views, reply, selected
 * person and chat-check handler.
 */
package dy.dz;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.FriendInfo;
import dy.bean.MessageDetailListResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;

import unnamed.ChatCheckHandler2;
import unnamed.FinishClickListener4;
import unnamed.FriendListAdapter;
import unnamed.MessageDetailHandler;

/** Who received one lucky money ("hb_id"); a row opens a chat with that person. */
public class DzLuckyMoneyMessageDetailActivity extends BaseActivity {

    private ListView listView;
    private View emptyView;
    private MessageDetailListResp messageDetail;
    private FriendInfo chatUser;
    /**
     * The loader is the shared singleton; the options keep decoded avatars in a memory cache.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    /**
     * Both handlers are built with the activity when it is constructed, so they exist before init
     * sends any request.
     */
    private Handler detailHandler = new MessageDetailHandler(this);
    private Handler checkChatHandler = new ChatCheckHandler2(this);

    /**
     * Each static accessor takes the activity as a parameter and reads or writes one field; the
     * setters return the value they store.
     */
    public static ListView getListView(DzLuckyMoneyMessageDetailActivity a) {
        return a.listView;
    }

    public static View getEmptyView(DzLuckyMoneyMessageDetailActivity a) {
        return a.emptyView;
    }

    public static MessageDetailListResp getMessageDetail(DzLuckyMoneyMessageDetailActivity a) {
        return a.messageDetail;
    }

    public static MessageDetailListResp setMessageDetail(DzLuckyMoneyMessageDetailActivity a, MessageDetailListResp resp) {
        return a.messageDetail = resp;
    }

    public static FriendInfo getChatUser(DzLuckyMoneyMessageDetailActivity a) {
        return a.chatUser;
    }

    public static FriendInfo setSelectedFriend(DzLuckyMoneyMessageDetailActivity a, FriendInfo info) {
        return a.chatUser = info;
    }

    public static Handler getCheckChatHandler(DzLuckyMoneyMessageDetailActivity a) {
        return a.checkChatHandler;
    }

    public static ImageLoader getImageLoader(DzLuckyMoneyMessageDetailActivity a) {
        return a.imageLoader;
    }

    public static DisplayImageOptions getImageOptions(DzLuckyMoneyMessageDetailActivity a) {
        return a.imageOptions;
    }

    public static void bindMessageDetailList(DzLuckyMoneyMessageDetailActivity a, MessageDetailListResp resp) {
        // Each call builds a new adapter over resp.list and replaces any earlier one; the activity
        // is passed both as the adapter's context and as its owner.
        a.listView.setAdapter(new FriendListAdapter(a, a, R.layout.item_lucky_money_friend, resp.list));
    }

    /** A row without a user stands for "nobody received it yet". */
    public static void showEmptyFriend(DzLuckyMoneyMessageDetailActivity a) {
        // Only hides the placeholder view; the list and its adapter are left as they are.
        a.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_lucky_money_detail);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText(getIntent().getStringExtra("title"));
        listView = (ListView) findViewById(R.id.detail_list_view);
        emptyView = findViewById(R.id.detail_empty);
        findViewById(R.id.back_imageView).setOnClickListener(new FinishClickListener4(this));
        // String.valueOf turns a missing extra into the text "null" instead of a null value, so
        // the request always carries an hb_id entry.
        map.put("hb_id", String.valueOf(getIntent().getStringExtra("hb_id")));
        CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/v1/redpack/receivers", map, this, detailHandler, MessageDetailListResp.class);
    }
}
