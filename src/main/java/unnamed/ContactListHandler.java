/*
 * Receives the contact list response and stores it on ContactListActivity. It then passes the
 * response to refreshContacts on success, or shows the empty layout on failure.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.ContactListResp;
import dy.dz.ContactListActivity;

public class ContactListHandler extends Handler {

    final ContactListActivity activity ;

    public ContactListHandler(ContactListActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Stored before the success check; the delete handler later removes entries from this
        // stored response's list.
        ContactListActivity.setResp(activity,(ContactListResp) msg.obj);
        if(ContactListActivity.getResp(activity).success == 1){
            ContactListActivity.refreshContacts(activity, ContactListActivity.getResp(activity));
        }else{
            // On failure only the list view is hidden and the empty layout is shown.
            ContactListActivity.getListView(activity).setVisibility(View.GONE);
            ContactListActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
        }
    }
}
