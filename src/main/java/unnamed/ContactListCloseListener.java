/*
 * Closes the contact list screen when the attached view is clicked, without setting a result.
 */
package unnamed;

import android.view.View;

import dy.dz.ContactListActivity;

public class ContactListCloseListener implements View.OnClickListener {

    final ContactListActivity activity ;

    public ContactListCloseListener(ContactListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
