/*
 * Lists the people behind one message and shows a resume preview over the list. init sends the
 * "ext" extra, and dataHandler's reply is bound through setMessageData. A preview reply is shown
 * through showResumePreview, which makes the overlay visible. The static accessors let the
 * listeners and handlers outside this class store the picked user id, name and request parameters
 * here and read the preview's scroll state.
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

import unnamed.CheckChatHandler2;
import unnamed.MessageDataHandler;
import unnamed.MessageListAdapter;
import unnamed.MessageListCloseListener;
import unnamed.MessageListEmptyClickListener;
import unnamed.MessageListRefreshListener;
import unnamed.MessageListTouchListener;
import unnamed.ResumePreviewHandler3;
import unnamed.StartChatClickListener;

/**
 * The people a recruiting message ("ext" extra) is about; a tap shows the person's resume preview,
 * from which the employer can start a chat.
 */
public class DzMessageListActivity extends BaseActivity {
    private ListView listView;
    private View previewLayout;
    private ScrollView previewScroll;
    private TextView previewName, previewProfile;
    /**
     * Last scroll offset recorded for the preview; it is reset to 0 whenever a new preview starts.
     */
    private int lastScrollY;
    private String userId, trueName;
    private MyResumePreviewInfoResp resumePreviewResp;
    /**
     * One map is reused for every preview request, so a key put for one person stays until it is
     * overwritten.
     */
    private LinkedHashMap<String, String> userParams = new LinkedHashMap<String, String>();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    private Handler dataHandler = new MessageDataHandler(this);
    private Handler previewHandler = new ResumePreviewHandler3(this);
    private Handler chatHandler = new CheckChatHandler2(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_message_list);
    }

    @Override
    public void init() {
        findViewById(R.id.back_imageView).setOnClickListener(new MessageListCloseListener(this));
        ((TextView) findViewById(R.id.title_name_new)).setText("招聘快报");
        listView = (ListView) findViewById(R.id.message_list);
        previewLayout = findViewById(R.id.rl_resume_preview);
        previewScroll = (ScrollView) findViewById(R.id.sv_resume_preview);
        previewName = (TextView) findViewById(R.id.tv_preview_name);
        previewProfile = (TextView) findViewById(R.id.tv_preview_profile);
        previewLayout.setOnClickListener(new MessageListEmptyClickListener(this));
        findViewById(R.id.iv_preview_close).setOnClickListener(new MessageListRefreshListener(this));
        findViewById(R.id.btn_preview_talk).setOnClickListener(new StartChatClickListener(this));
        previewScroll.setOnTouchListener(new MessageListTouchListener(this));
        // The extra goes in as given; without it the map holds a null value under "ext".
        map.put("ext", getIntent().getStringExtra("ext"));
        CommonController.getInstance().post("http://api.recruit.example/company/getMessageUserList", map, this, dataHandler, MessageData.class);
    }

    public static void setMessageData(DzMessageListActivity a, MessageData data) {
        // Binds data.data.list directly; each reply replaces the adapter.
        a.listView.setAdapter(new MessageListAdapter(a, a, R.layout.item_message_list, data.data.list));
    }

    public static void showResumePreview(DzMessageListActivity a, MyResumePreviewInfoResp resp) {
        a.previewName.setText(resp.list.resumeInfo.full_name);
        a.previewProfile.setText(resp.list.resumeInfo.profile);
        // The text is filled before the overlay becomes visible, so it does not open showing the
        // previous person's details.
        a.previewLayout.setVisibility(View.VISIBLE);
    }

    /** A new preview was asked for: it starts from its top. */
    public static void refreshAfterPreview(DzMessageListActivity a) {
        a.lastScrollY = 0;
        // The stored offset and the view both go back to 0, which keeps the two in step for the
        // next drag.
        a.previewScroll.scrollTo(0, 0);
    }

    /** The preview slides down out of sight. */
    public static void scrollToBottom(DzMessageListActivity a) {
        // Only hides the overlay; its text and scroll position stay until the next preview.
        a.previewLayout.setVisibility(View.GONE);
    }

    /** Releasing the preview scrolled less than this (its top tenth) closes it. */
    public static int getScrollThreshold(DzMessageListActivity a) {
        // Computed from the view's current height in pixels: an 800 px tall preview gives 80.
        // Before layout the height is 0, and so is the threshold.
        return a.previewScroll.getHeight() / 10;
    }

    public static int getLastScrollY(DzMessageListActivity a) {
        return a.lastScrollY;
    }

    public static int setLastScrollY(DzMessageListActivity a, int y) {
        return a.lastScrollY = y;
    }

    public static String getUserId(DzMessageListActivity a) {
        return a.userId;
    }

    public static String setUserId(DzMessageListActivity a, String v) {
        return a.userId = v;
    }

    public static String getTrueName(DzMessageListActivity a) {
        return a.trueName;
    }

    public static String setTrueName(DzMessageListActivity a, String v) {
        return a.trueName = v;
    }

    public static LinkedHashMap<String, String> getUserParams(DzMessageListActivity a) {
        return a.userParams;
    }

    /** The same map the row click fills with user_id. */
    public static LinkedHashMap<String, String> getPreviewParams(DzMessageListActivity a) {
        // Returns the same map as getUserParams.
        return a.userParams;
    }

    public static MyResumePreviewInfoResp getResumePreviewResp(DzMessageListActivity a) {
        return a.resumePreviewResp;
    }

    public static MyResumePreviewInfoResp setResumePreviewResp(DzMessageListActivity a, MyResumePreviewInfoResp v) {
        return a.resumePreviewResp = v;
    }

    public static Handler getPreviewHandler(DzMessageListActivity a) {
        return a.previewHandler;
    }

    public static Handler getChatHandler(DzMessageListActivity a) {
        return a.chatHandler;
    }

    public static ImageLoader getImageLoader(DzMessageListActivity a) {
        return a.imageLoader;
    }

    public static DisplayImageOptions getImageOptions(DzMessageListActivity a) {
        return a.imageOptions;
    }
}
