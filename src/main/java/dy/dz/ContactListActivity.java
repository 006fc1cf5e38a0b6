/*
 * Contact list screen that fetches contacts from the contact-list endpoint and shows them in a
 * ListView, or shows an empty-state panel with its own add button when there are none. onCreate
 * stores the "from" extra and posts the request with respHandler as the reply target. The static
 * refreshContacts is the outside entry point to bindContacts, and the many static accessors let
 * handler, adapter and listener classes in another package read and replace private state such as
 * the count, the response and the dialog. When a started activity returns result code 21, the list
 * is requested again.
 */
package dy.dz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;

import dy.bean.ContactListResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.view.MyDialog;

import unnamed.ContactDeleteHandler;
import unnamed.ContactListHandler;
import unnamed.ContactListCloseListener;
import unnamed.ContactListAddClickListener;
import unnamed.ContactListAddButtonListener;
import unnamed.ContactListAdapter;

/**
 *联系人列表
 */
public class ContactListActivity extends BaseActivity{
    private RelativeLayout listLayout;
    private ListView listView;
    private RelativeLayout emptyLayout;
    private TextView emptyText;
    private BootstrapButton addContactButton;
    /**
     * Read and written only through getCount and setCount; this class never uses it directly.
     */
    private int count;
    private ContactListResp resp;
    private ContactListAdapter adapter;
    private ImageView backButton;
    private TextView title;
    private TextView addButton;
    private View dividerView;

    /**
     * handler is exposed through getHandler, while respHandler receives the list replies from both
     * posts below.
     */
    private Handler handler = new ContactDeleteHandler(this);
    private Handler respHandler = new ContactListHandler(this);

    public static int getCount(ContactListActivity contactListActivity) {
        return contactListActivity.count;
    }

    /**
     * Assigns and returns the new value, so a caller can use the update inline as an expression.
     */
    public static int setCount(ContactListActivity contactListActivity, int count) {
        contactListActivity.count = count;
        return count;
    }

    public static ContactListResp setResp(ContactListActivity contactListActivity, ContactListResp resp) {
        contactListActivity.resp = resp;
        return resp;
    }

    /**
     * Writes the myDialog field, which this class uses but does not declare.
     */
    public static MyDialog setMyDialog(ContactListActivity contactListActivity, MyDialog myDialog) {
        contactListActivity.myDialog = myDialog;
        return myDialog;
    }

    public static ContactListResp getResp(ContactListActivity contactListActivity) {
        return contactListActivity.resp;
    }

    public static void refreshContacts(ContactListActivity contactListActivity, ContactListResp resp) {
        contactListActivity.bindContacts(resp);
    }

    public static ContactListAdapter getAdapter(ContactListActivity contactListActivity) {
        return contactListActivity.adapter;
    }

    public static ListView getListView(ContactListActivity contactListActivity) {
        return contactListActivity.listView;
    }

    public static RelativeLayout getListLayout(ContactListActivity contactListActivity) {
        return contactListActivity.listLayout;
    }

    public static View getDividerView(ContactListActivity contactListActivity) {
        return contactListActivity.dividerView;
    }

    public static RelativeLayout getEmptyLayout(ContactListActivity contactListActivity) {
        return contactListActivity.emptyLayout;
    }

    private String from;

    public static String getFrom(ContactListActivity contactListActivity) {
        return contactListActivity.from;
    }

    public static Handler getHandler(ContactListActivity contactListActivity) {
        return contactListActivity.handler;
    }


    public static MyDialog getMyDialog(ContactListActivity contactListActivity) {
        return contactListActivity.myDialog;
    }

    /**
     * Returns the same field as getMyDialog, so the two calls are interchangeable.
     */
    public static MyDialog getDialogInstance(ContactListActivity contactListActivity) {
        return contactListActivity.myDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getStringExtra("from");
        // The request goes out right after the superclass onCreate, with the map field passed as
        // is and nothing added to it here; the reply arrives later on respHandler.
        CommonController.getInstance().post("http://api.service.example/company/getContactList",
                map, this, respHandler, ContactListResp.class);
    }

    @Override
    public void onResume() {
        // Nothing is refreshed on resume; the list is reloaded only in onCreate and
        // onActivityResult.
        super.onResume();
    }

    private void bindContacts(ContactListResp resp) {
        // Requires resp and resp.list to be non-null. With at least one contact it builds a new
        // adapter on each call, replacing the previous one; with zero contacts it shows the empty
        // panel instead.
        if(resp.list.size() > 0){
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // The empty state's add button is gone with it, so the title bar's one shows instead.
            addButton.setVisibility(View.VISIBLE);
            adapter = new ContactListAdapter(this, this,R.layout.item_contactlist,resp.list);
            listView.setAdapter(adapter);
        }else{
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void init() {
        backButton = (ImageView) findViewById(R.id.back_imageView);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ContactListCloseListener(this));

        title = (TextView) findViewById(R.id.title_name_new);
        dividerView = findViewById(R.id.title_div);
        title.setText("联系人");

        addButton = (TextView) findViewById(R.id.save);
        addButton.setText("添加");
        // Starts hidden; bindContacts reveals it once contacts exist, while the empty panel offers
        // its own add button.
        addButton.setVisibility(View.GONE);

        listView = (ListView) findViewById(R.id.contact_list);
        // listLayout and dividerView are not used directly in this class and are only exposed
        // through their accessors.
        listLayout = (RelativeLayout) findViewById(R.id.hava_relayout);
        emptyLayout = (RelativeLayout) findViewById(R.id.echarts_relayout);
        emptyText = (TextView) findViewById(R.id.textview);
        addContactButton = (BootstrapButton) findViewById(R.id.button1);

        emptyText.setText("暂时没有联系人");
        addContactButton.setText("添加联系人");

        addContactButton.setOnClickListener(new ContactListAddClickListener(this));

        addButton.setOnClickListener(new ContactListAddButtonListener(this));
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_contactlist);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        System.out.println("resultcode=" + resultCode);
        // Only result code 21 triggers a reload, using the same endpoint, map and handler as
        // onCreate; every other result is just printed.
        if(resultCode == 21){
            CommonController.getInstance().post("http://api.service.example/company/getContactList",
                    map, this, respHandler, ContactListResp.class);
        }
    }

}
