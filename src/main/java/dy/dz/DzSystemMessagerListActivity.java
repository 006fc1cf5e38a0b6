/*
 * Lists the users tied to one message and shows a resume preview panel over that list. init wires
 * the buttons and the touch listener, puts the "ext" extra into the request map and calls load,
 * whose reply goes to dataHandler. handlePreviewSuccess fills and shows the panel, and reloadData
 * hides it and loads the list again. The request parameters, scroll position, chat ids and
 * handlers are shared with the listener and handler classes through static accessors.
 * onResumePreviewRequested resets the panel's scroll for each new preview.
 */
package dy.dz;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.MessageData;
import dy.bean.MyResumePreviewInfoResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;

import java.util.LinkedHashMap;

import unnamed.MessagerListDataHandler;
import unnamed.MessagerResumePreviewHandler;
import unnamed.SystemMessageAvatarClickListener;
import unnamed.SystemMessageBackListener;
import unnamed.SystemMessageChatHandler;
import unnamed.SystemMessageListAdapter2;
import unnamed.SystemMessageNoOpListener;
import unnamed.SystemMessageReloadListener;
import unnamed.SystemMessageTouchListener;

/**
 * The people a system message ("ext" extra) is about; a tap shows the person's resume preview,
 * from which the employer can start a chat. Closing the preview reloads the list.
 */
public class DzSystemMessagerListActivity extends BaseActivity {
    public MyResumePreviewInfoResp resumePreviewResp;
    private ListView listView;
    private View previewLayout;
    private ScrollView previewScroll;
    private TextView previewName, previewProfile;
    /**
     * Last touch position in the preview, read and written through getLastY and setLastY; reset to
     * 0 with each new preview.
     */
    private int lastY;
    private String chatUserId, chatNickName;
    /**
     * One map handed out by both getUserParams and getResumePreviewParams, so a value put through
     * either is seen by the other. Nothing here clears it.
     */
    private LinkedHashMap<String, String> userParams = new LinkedHashMap<String, String>();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Caches decoded images in memory; handed out through getImageOptions.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    /**
     * The handlers are built together with the activity object, before init, so they already exist
     * when the first request is posted.
     */
    private Handler dataHandler = new MessagerListDataHandler(this);
    private Handler resumePreviewHandler = new MessagerResumePreviewHandler(this);
    private Handler chatCheckHandler = new SystemMessageChatHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_message_list);
    }

    @Override
    public void init() {
        findViewById(R.id.back_imageView).setOnClickListener(new SystemMessageBackListener(this));
        ((TextView) findViewById(R.id.title_name_new)).setText("系统快报");
        listView = (ListView) findViewById(R.id.message_list);
        previewLayout = findViewById(R.id.rl_resume_preview);
        previewScroll = (ScrollView) findViewById(R.id.sv_resume_preview);
        previewName = (TextView) findViewById(R.id.tv_preview_name);
        previewProfile = (TextView) findViewById(R.id.tv_preview_profile);
        previewLayout.setOnClickListener(new SystemMessageNoOpListener(this));
        findViewById(R.id.iv_preview_close).setOnClickListener(new SystemMessageReloadListener(this));
        findViewById(R.id.btn_preview_talk).setOnClickListener(new SystemMessageAvatarClickListener(this));
        previewScroll.setOnTouchListener(new SystemMessageTouchListener(this));
        // Put into map once. Every later load posts the same map, so reloads keep asking for the
        // same message's users.
        map.put("ext", getIntent().getStringExtra("ext"));
        load();
    }

    private void load() {
        // Used by both init and reloadData; the reply goes to dataHandler.
        CommonController.getInstance().post("http://api.recruit.example/company/getMessageUserList", map, this, dataHandler, MessageData.class);
    }

    public void handleDataSuccess(MessageData data) {
        // Builds a new adapter from data.data.list each time, which replaces the old rows.
        listView.setAdapter(new SystemMessageListAdapter2(this, this, R.layout.item_messager_list, data.data.list));
    }

    public void handlePreviewSuccess(MyResumePreviewInfoResp resp) {
        previewName.setText(resp.list.resumeInfo.full_name);
        previewProfile.setText(resp.list.resumeInfo.profile);
        // Shown once both texts are set; only reloadData hides it again.
        previewLayout.setVisibility(View.VISIBLE);
    }

    /** A new preview was asked for: it starts from its top. */
    public static void onResumePreviewRequested(DzSystemMessagerListActivity a) {
        // Both the stored touch position and the real scroll go back to the top, so a drag on the
        // new preview starts from 0.
        a.lastY = 0;
        a.previewScroll.scrollTo(0, 0);
    }

    /** Closes the preview and loads the list again. */
    public static void reloadData(DzSystemMessagerListActivity a) {
        a.previewLayout.setVisibility(View.GONE);
        a.load();
    }

    /** Releasing the preview scrolled less than this (its top tenth) closes it. */
    public static int getScrollThreshold(DzSystemMessagerListActivity a) {
        // Integer division: a preview 1250 px tall gives 125, and anything under 10 px gives 0.
        // getHeight is 0 before layout, so the threshold is 0 until then.
        return a.previewScroll.getHeight() / 10;
    }

    public static int getLastY(DzSystemMessagerListActivity a) {
        return a.lastY;
    }

    public static int setLastY(DzSystemMessagerListActivity a, int y) {
        return a.lastY = y;
    }

    public static String getChatUserId(DzSystemMessagerListActivity a) {
        return a.chatUserId;
    }

    public static String setChatUserId(DzSystemMessagerListActivity a, String v) {
        return a.chatUserId = v;
    }

    public static String getChatNickName(DzSystemMessagerListActivity a) {
        return a.chatNickName;
    }

    public static String setChatNickName(DzSystemMessagerListActivity a, String v) {
        return a.chatNickName = v;
    }

    public static LinkedHashMap<String, String> getUserParams(DzSystemMessagerListActivity a) {
        return a.userParams;
    }

    /** The same map the row click fills with user_id. */
    public static LinkedHashMap<String, String> getResumePreviewParams(DzSystemMessagerListActivity a) {
        // Returns userParams itself, not a copy.
        return a.userParams;
    }

    public static Handler getResumePreviewHandler(DzSystemMessagerListActivity a) {
        return a.resumePreviewHandler;
    }

    public static Handler getChatCheckHandler(DzSystemMessagerListActivity a) {
        return a.chatCheckHandler;
    }

    public static ImageLoader getImageLoader(DzSystemMessagerListActivity a) {
        return a.imageLoader;
    }

    public static DisplayImageOptions getImageOptions(DzSystemMessagerListActivity a) {
        return a.imageOptions;
    }
}
