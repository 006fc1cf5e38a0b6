/*
 * Handles the reply to a contact delete request. On success it removes the deleted entry from the
 * cached contact list, refreshes the adapter, and shows either the list or the empty view based on
 * how many contacts remain. Otherwise it shows a failure toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.BaseBean;
import dy.dz.ContactListActivity;
import dy.util.MentionUtil;

public class ContactDeleteHandler extends Handler {

    final ContactListActivity activity ;

    public ContactDeleteHandler(ContactListActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseBean bean = (BaseBean) msg.obj;
        // Only success equal to 1 counts as success; any other value leaves the list unchanged.
        if(bean.success == 1){
            MentionUtil.showToast(activity,"删除成功");
            // Removes by the index saved when deletion was confirmed. For example, confirming on
            // row 2 of 3 removes list entry 2 and leaves two contacts.
            ContactListActivity.getResp(activity).list.remove(ContactListActivity.getCount(activity));
            ContactListActivity.getAdapter(activity).notifyDataSetChanged();
            int i = ContactListActivity.getResp(activity).list.size();
            // With at least one contact left, the list, its layout and the divider stay visible.
            // When the last one is removed all three are hidden and the empty layout appears.
            if (i > 0) {
                ContactListActivity.getListView(activity).setVisibility(View.VISIBLE);
                ContactListActivity.getListLayout(activity).setVisibility(View.VISIBLE);
                ContactListActivity.getDividerView(activity).setVisibility(View.VISIBLE);
            } else {
                ContactListActivity.getListView(activity).setVisibility(View.GONE);
                ContactListActivity.getListLayout(activity).setVisibility(View.GONE);
                ContactListActivity.getDividerView(activity).setVisibility(View.GONE);
                ContactListActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
            }
        }else {
            MentionUtil.showToast(activity,"删除失败，请稍后重试");
        }
    }
}
