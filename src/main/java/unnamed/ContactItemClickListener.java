/*
 * Handles a tap on a contact row; the result depends on which screen opened the contact list.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dy.bean.ContactItem;
import dy.dz.AddContactActivity;
import dy.dz.ContactListActivity;

class ContactItemClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final ContactItem bean;

    ContactItemClickListener(ContactListAdapter adapter, ContactItem bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // When the list was opened from AddMerchantSubbranchActivity, a tap picks the contact: it
        // is returned under "contactitem" with result code 51 and the list closes.
        if(ContactListActivity.getFrom(adapter.activity).equals("AddMerchantSubbranchActivity")){
            Intent data = new Intent();
            data.putExtra("contactitem",bean);
            adapter.activity.setResult(51,data);
            adapter.activity.finish();
        }else{
            // Otherwise the contact opens in AddContactActivity, wrapped in a Bundle under
            // "bundle", with request code 20, the same code the add buttons use.
            Intent intent = new Intent(adapter.activity, AddContactActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("contactitem", bean);
            intent.putExtra("bundle", bundle);
            adapter.activity.startActivityForResult(intent, 20);
        }
    }
}
