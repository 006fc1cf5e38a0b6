/*
 * Starts AddContactActivity without a contact for result, with request code 20, the same code used
 * when editing a tapped contact.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.AddContactActivity;
import dy.dz.ContactListActivity;

public class ContactListAddClickListener implements View.OnClickListener {

    final ContactListActivity activity ;

    public ContactListAddClickListener(ContactListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddContactActivity.class);
        activity.startActivityForResult(intent, 20);
    }
}
