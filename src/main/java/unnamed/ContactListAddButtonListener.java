/*
 * Opens AddContactActivity with no contact data, using request code 20, so its result comes back
 * to ContactListActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.AddContactActivity;
import dy.dz.ContactListActivity;

public class ContactListAddButtonListener implements View.OnClickListener {

    final ContactListActivity activity ;

    public ContactListAddButtonListener(ContactListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddContactActivity.class);
        activity.startActivityForResult(intent, 20);
    }
}
