/*
 * Shows a list of messages fetched from the server and rebuilds it on each successful load. init
 * runs createParts first, which creates the three handlers, the back listener and the title, and
 * puts the message type into the request map. init then reads the settings flag, finds the views
 * and posts the request with loadHandler. handleSuccess replaces the list and its adapter. Fields
 * are public so handlers and adapters built with this activity can reach them, and createParts is
 * the hook a subclass overrides to change type, title and handlers.
 */
package dy.dz;

import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import dy.bean.MessageListItem;
import dy.bean.MessageListResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.SharedPreferenceUtil;
import dy.view.MyDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.SystemMessageAdapter;
import unnamed.SystemMessageCheckChatHandler;
import unnamed.SystemMessageCloseListener;
import unnamed.SystemMessageDeleteHandler;
import unnamed.SystemMessageLoadHandler;

/**
 * 系统快报: system messages (type "2"); a tap opens what the message links to (a chat for "xms"),
 * a long press deletes it. lookChat: this side is the employer (the "is_dz" setting).
 */
public class DzSystemMessageActivity extends BaseActivity {
    /**
     * ImageLoader.getInstance returns the library's single shared loader.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public ImageLoadingListener animateFirstListener = new SimpleImageLoadingListener();
    public boolean lookChat;
    public String mtoUserid, mtoUserName;
    public Handler updateViewHandler, deleteViewHandler, loadHandler;
    /**
     * Starts empty, and handleSuccess replaces it rather than appending to it.
     */
    public List<MessageListItem> list = new ArrayList<MessageListItem>();
    public ArrayAdapter<MessageListItem> adapter;
    /**
     * Row position kept for other classes; this class does not assign it.
     */
    public int mdeleteposition;
    public ListView listview;
    public TextView error_msg;
    public MessageListResp messageListResp;
    public MyDialog secondrDialog;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_message);
    }

    @Override
    public void init() {
        // Must come before the post below, because that post uses the loadHandler and the "type"
        // entry this call sets up.
        createParts();
        // Defaults to false when the setting was never saved.
        lookChat = SharedPreferenceUtil.getInfoBoolean(this, "is_dz", false);
        listview = (ListView) findViewById(R.id.message_list);
        error_msg = (TextView) findViewById(R.id.error_msg);
        // The reply goes to loadHandler. listview is already found by this point, and
        // handleSuccess needs it.
        CommonController.getInstance().post("http://api.recruit.example/company/getCompanyMessageList", map, this, loadHandler, MessageListResp.class);
    }

    /** The handlers, back listener, title and message type of this list. */
    protected void createParts() {
        updateViewHandler = new SystemMessageCheckChatHandler(this);
        deleteViewHandler = new SystemMessageDeleteHandler(this);
        loadHandler = new SystemMessageLoadHandler(this);
        findViewById(R.id.back_imageView).setOnClickListener(new SystemMessageCloseListener(this));
        ((TextView) findViewById(R.id.title_name_new)).setText("系统快报");
        map.put("type", "2");
    }

    public void handleSuccess(MessageListResp resp) {
        // Each load makes a new list copied from resp.list and a new adapter, so a reload drops
        // the old rows instead of adding to them.
        list = new ArrayList<MessageListItem>(resp.list);
        adapter = new SystemMessageAdapter(this, this, R.layout.item_system_message, list);
        listview.setAdapter(adapter);
    }
}
