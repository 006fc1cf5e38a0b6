/*
 * Opens a delete confirmation dialog when a contact row is long-pressed. It passes the row's
 * adapter, contact and position on to ContactDeleteConfirmListener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.bean.ContactItem;
import dy.dz.ContactListActivity;
import dy.view.MyDialog;

class ContactLongClickListener implements View.OnLongClickListener {
    final ContactListAdapter adapter;
    final ContactItem bean;
    final int position;

    ContactLongClickListener(ContactListAdapter adapter, ContactItem bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        TextView msgTv = new TextView(adapter.activity);
        msgTv.setText("确认删除？");
        msgTv.setTextColor(adapter.activity.getResources().getColor(R.color.text_dark));
        // The new dialog is stored on the activity so the confirm listener can later dismiss it
        // through getMyDialog. The dialog shown next is whatever getDialogInstance returns.
        ContactListActivity.setMyDialog(adapter.activity,new MyDialog(adapter.activity, "提示", "确认删除？",
                new ContactDeleteConfirmListener(ContactLongClickListener.this)));
        ContactListActivity.getDialogInstance(adapter.activity).show();
        // Returns true, so the long press is reported as consumed.
        return true;
    }

}
