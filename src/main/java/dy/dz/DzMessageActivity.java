/*
 * Lists the employer's messages. init puts type "1" in the inherited request map and load posts
 * it; the reply goes to listHandler and then fillMessageList, and later loads reuse the same map.
 * The static accessors let the adapter, handlers and dialog listeners outside this class read and
 * set the private list, dialog and delete position. The delete flow records a position before
 * getDeleteItem reads it.
 */
package dy.dz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.MessageListItem;
import dy.bean.MessageListResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.view.MyDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageAdapter;
import unnamed.MessageCloseListener;
import unnamed.MessageDeleteHandler;
import unnamed.MessageListHandler;

/**
 * 招聘快报: the employer's recruiting messages (type "1"); a tap opens what the message links to, a
 * long press deletes it. The server sends a footer row (no id) when it holds more than one page;
 * binding it loads all messages.
 */
public class DzMessageActivity extends BaseActivity {
    private ListView listView;
    private View emptyView;
    private MessageAdapter messageAdapter;
    /**
     * Replaced, not refilled, on each fill, so a reference taken earlier still points to the old
     * list.
     */
    private List<MessageListItem> messageItems = new ArrayList<MessageListItem>();
    private MessageListResp messageListResp;
    private MyDialog deleteDialog;
    /**
     * Index into messageItems of the row awaiting delete. It must be set before getDeleteItem is
     * read and must stay below the list size.
     */
    private int deletePosition;
    /**
     * Set once and never cleared, so the footer asks for the whole list at most one time per
     * activity.
     */
    private boolean loadingAll;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    private Handler listHandler = new MessageListHandler(this);
    private Handler deleteHandler = new MessageDeleteHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_message);
    }

    @Override
    public void init() {
        findViewById(R.id.back_imageView).setOnClickListener(new MessageCloseListener(this));
        ((TextView) findViewById(R.id.title_name_new)).setText("招聘快报");
        listView = (ListView) findViewById(R.id.message_list);
        emptyView = findViewById(R.id.error_msg);
        map.put("type", "1");
        load();
    }

    /**
     * Posts whatever the shared map holds at that moment, so a key added later, such as "all",
     * goes with every following load too.
     */
    private void load() {
        CommonController.getInstance().post("http://api.recruit.example/company/getCompanyMessageList", map, this, listHandler, MessageListResp.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 reloads the list whatever the result code. Once "all" is set, this
        // reload also asks for every message.
        if (requestCode == 20) {
            load();
        }
    }

    public static void fillMessageList(DzMessageActivity a, MessageListResp resp) {
        // Copies resp.list into a new list that the adapter shows, so changes to the shown list
        // leave the reply's list untouched.
        a.messageItems = new ArrayList<MessageListItem>(resp.list);
        a.messageAdapter = new MessageAdapter(a, a, R.layout.item_dz_message, a.messageItems);
        a.listView.setAdapter(a.messageAdapter);
        // The placeholder is hidden on every fill, even when the reply's list is empty.
        a.emptyView.setVisibility(View.GONE);
    }

    /** The footer row was shown: loads every message once. */
    public static void showLoadMore(DzMessageActivity a) {
        if (!a.loadingAll) {
            a.loadingAll = true;
            a.map.put("all", "1");
            a.load();
        }
    }

    public static void openActivityWithBundle(DzMessageActivity a, Class<?> cls, Bundle bundle) {
        a.openActivity(cls, bundle);
    }

    public static ImageLoader getImageLoader(DzMessageActivity a) {
        return a.imageLoader;
    }

    public static DisplayImageOptions getImageOptions(DzMessageActivity a) {
        return a.imageOptions;
    }

    public static ListView getListView(DzMessageActivity a) {
        return a.listView;
    }

    public static View getEmptyView(DzMessageActivity a) {
        return a.emptyView;
    }

    public static MessageAdapter getMessageAdapter(DzMessageActivity a) {
        return a.messageAdapter;
    }

    public static List<MessageListItem> getMessageItems(DzMessageActivity a) {
        return a.messageItems;
    }

    public static MessageListResp getMessageListResp(DzMessageActivity a) {
        return a.messageListResp;
    }

    public static MessageListResp setMessageListResp(DzMessageActivity a, MessageListResp resp) {
        return a.messageListResp = resp;
    }

    public static MyDialog getDeleteDialog(DzMessageActivity a) {
        return a.deleteDialog;
    }

    /** The confirm step dismisses the delete dialog under this name. */
    public static MyDialog getProgressDialog(DzMessageActivity a) {
        // Returns the same field as getDeleteDialog.
        return a.deleteDialog;
    }

    public static MyDialog setDeleteDialog(DzMessageActivity a, MyDialog dialog) {
        return a.deleteDialog = dialog;
    }

    public static int setDeletePosition(DzMessageActivity a, int position) {
        return a.deletePosition = position;
    }

    public static MessageListItem getDeleteItem(DzMessageActivity a) {
        // Reads the current list at the stored position. A position past its end, for example 5
        // after a reload that returned three rows, throws IndexOutOfBoundsException.
        return a.messageItems.get(a.deletePosition);
    }

    public static Handler getDeleteHandler(DzMessageActivity a) {
        return a.deleteHandler;
    }
}
