/*
 * Runs when deletion is confirmed in the dialog opened by ContactLongClickListener. It refuses
 * default contacts; otherwise it records the row index and posts a delete request whose reply goes
 * to the activity's handler. The dialog is closed either way.
 */
package unnamed;

import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.dz.ContactListActivity;
import dy.util.MentionUtil;

import java.util.LinkedHashMap;

class ContactDeleteConfirmListener implements View.OnClickListener {

    final ContactLongClickListener parent;

    ContactDeleteConfirmListener(ContactLongClickListener parent) {
        this.parent = parent;

    }

    @Override
    public void onClick(View v) {
        // A contact with is_link above zero is the one marked as default, and it is never sent for
        // deletion.
        if (parent.bean.is_link > 0) {
            MentionUtil.showToast(parent.adapter.activity, "默认联系人不能删除");
        } else {
            // The index is stored before the request because the reply handler removes the list
            // entry at this stored index.
            ContactListActivity.setCount(parent.adapter.activity,parent.position);
            LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
            paramsMap.put("contact_id", parent.bean.contact_id);
            CommonController.getInstance().post("http://api.merchant.example/company/delContact",
                    paramsMap,parent.adapter.activity,ContactListActivity.getHandler(parent.adapter.activity),BaseBean.class);
        }
        // Runs on both branches, so the dialog closes whether or not a request was sent.
        ContactListActivity.getMyDialog(parent.adapter.activity).dismiss();
    }

}
